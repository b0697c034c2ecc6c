package com.um.qianqian.bean;

public class UsingWaresItem {

    private String waresImage;
    private int expireTime;

    public String getWaresImage() {
        return waresImage;
    }

    public int getExpireTime() {
        return expireTime;
    }
}
