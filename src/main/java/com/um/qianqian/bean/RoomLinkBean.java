package com.um.qianqian.bean;

public class RoomLinkBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
