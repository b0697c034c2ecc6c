package com.um.qianqian.bean;

public class FmLinkReq {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String micLinkId;

        public String getMicLinkId() {
            return micLinkId;
        }
    }
}
