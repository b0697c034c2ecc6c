package com.um.qianqian.bean;

public class SensitiveBean {

    public String data;
}
