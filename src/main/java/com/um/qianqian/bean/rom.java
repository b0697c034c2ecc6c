package com.um.qianqian.bean;

import java.util.List;

public class rom {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String label;
        private String id;

        public String getLabel() {
            return label;
        }

        public String getId() {
            return id;
        }
    }
}
