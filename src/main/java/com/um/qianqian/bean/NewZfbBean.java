package com.um.qianqian.bean;

public class NewZfbBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }
}
