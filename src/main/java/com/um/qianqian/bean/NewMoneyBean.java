package com.um.qianqian.bean;

public class NewMoneyBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String power;
        private String star;
        private String magnet;
        private String hot;

        public String getPower() {
            return power;
        }

        public String getStar() {
            return star;
        }

        public String getMagnet() {
            return magnet;
        }

        public String getHot() {
            return hot;
        }
    }
}
