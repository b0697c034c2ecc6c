package com.um.qianqian.bean;

import java.util.List;

public class ToppicBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {

        private String title;
        private String num;
        private String likeNum;
        private String topic_img;
        private int id;

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public String getTopic_img() {
            return topic_img;
        }

        public int getId() {
            return id;
        }
    }
}
