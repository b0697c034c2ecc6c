package com.um.qianqian.bean;

public class KhCloseTimeBean {

    private int code;

    public int getCode() {
        return code;
    }
}
