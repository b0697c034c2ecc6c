package com.um.qianqian.bean;

public class NewPayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int rechargePageType;

        public int getRechargePageType() {
            return rechargePageType;
        }
    }
}
