package com.um.qianqian.bean;

public class IsInRoomBean {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
