package com.um.qianqian.bean;

/**
 * Response envelope whose subclasses declare their own data field and getData().
 */
public abstract class NewBaseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public abstract Object getData();
}
