package com.um.qianqian.bean;

public class KHJoinCarBean {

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

        private boolean needPassInd;

        public boolean isNeedPassInd() {
            return needPassInd;
        }
    }
}
