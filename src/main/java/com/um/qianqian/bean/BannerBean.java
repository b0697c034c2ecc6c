package com.um.qianqian.bean;

import java.util.List;

public class BannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        public String url;
        private String id;
        private String contents;

        public String getImg() {
            return img;
        }

        public String getId() {
            return id;
        }

        public String getContents() {
            return contents;
        }
    }
}
