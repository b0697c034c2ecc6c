package com.um.qianqian.bean;

public class Wxmodel {

    private int code;
    private String message;
    private WxPayData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WxPayData getData() {
        return data;
    }
}
