package com.um.qianqian.bean;

import java.util.List;

public class HuaTiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String id;
        private String num;
        private String topic_img;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getTopic_img() {
            return topic_img;
        }
    }
}
