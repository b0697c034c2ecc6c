package com.um.qianqian.bean;

public class GetUserCardInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String name;
        private String idno;

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getIdno() {
            return idno;
        }
    }
}
