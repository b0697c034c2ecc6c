package com.um.qianqian.bean;

import java.util.List;

public class UsingWaresBean {

    private int code;
    private List<com.um.qianqian.bean.UsingWaresItem> data;

    public int getCode() {
        return code;
    }

    public List<com.um.qianqian.bean.UsingWaresItem> getData() {
        return data;
    }
}
