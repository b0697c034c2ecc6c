package com.um.qianqian.bean;

public class FaBudtBean {

    private int code;

    public int getCode() {
        return code;
    }
}
