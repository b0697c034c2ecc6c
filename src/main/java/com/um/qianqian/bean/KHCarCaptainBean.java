package com.um.qianqian.bean;

public class KHCarCaptainBean {

    private int code;
    private boolean data;
    private String message;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
