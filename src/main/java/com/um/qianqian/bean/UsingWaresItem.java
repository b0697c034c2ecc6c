package com.um.qianqian.bean;

public class UsingWaresItem {

    private String waresImage;
    private long expireTime;

    public String getWaresImage() {
        return waresImage;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
