package com.um.qianqian.bean;

public class FjtxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headimgurl;

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
