package com.um.qianqian.bean;

public class BaseBean {

    private String data;
    private int code;
    private String message;

    public String getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
