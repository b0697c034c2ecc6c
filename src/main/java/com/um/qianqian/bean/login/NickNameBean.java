package com.um.qianqian.bean.login;

public class NickNameBean {

    private String data;

    public String getData() {
        return data;
    }
}
