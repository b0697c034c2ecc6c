package com.um.qianqian.bean;

public class CopyBean {

    private int code;

    public int getCode() {
        return code;
    }
}
