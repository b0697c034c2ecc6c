package com.um.qianqian.bean;

public class UserChatValidBean {

    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
