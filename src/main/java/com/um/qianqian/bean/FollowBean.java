package com.um.qianqian.bean;

public class FollowBean {

    private int data;

    public int getData() {
        return data;
    }
}
