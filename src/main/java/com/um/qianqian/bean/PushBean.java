package com.um.qianqian.bean;

public class PushBean {

    public String type;

    public static class DataBean {
    }
}
