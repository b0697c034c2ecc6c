package com.um.qianqian.bean.login;

public class UploadImgBean {

    private String data;

    public String getData() {
        return data;
    }
}
