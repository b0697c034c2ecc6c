package com.um.qianqian.bean;

public class KHCarInfoBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        private String cheName;

        public String getCheName() {
            return cheName;
        }
    }
}
