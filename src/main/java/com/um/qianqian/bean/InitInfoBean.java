package com.um.qianqian.bean;

public class InitInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int defaultTabView;
        private String globalImGroupId;

        public int getDefaultTabView() {
            return defaultTabView;
        }

        public String getGlobalImGroupId() {
            return globalImGroupId;
        }
    }
}
