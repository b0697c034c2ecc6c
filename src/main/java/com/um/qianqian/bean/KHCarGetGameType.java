package com.um.qianqian.bean;

import java.util.List;

public class KHCarGetGameType {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String cateImg;
        private String name;

        public String getId() {
            return id;
        }

        public String getCateImg() {
            return cateImg;
        }

        public String getName() {
            return name;
        }
    }
}
