package com.um.qianqian.bean;

public class PayBean {

    private String data;

    public String getData() {
        return data;
    }
}
