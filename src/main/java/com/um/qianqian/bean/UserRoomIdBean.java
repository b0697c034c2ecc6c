package com.um.qianqian.bean;

public class UserRoomIdBean {

    private String data;

    public String getData() {
        return data;
    }
}
