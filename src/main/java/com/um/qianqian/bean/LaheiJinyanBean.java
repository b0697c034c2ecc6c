package com.um.qianqian.bean;

import java.util.List;

public class LaheiJinyanBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String targetUserHeadimgurl;
        private String targetUserNickname;
        private String userNickname;
        private String createdAt;
        private String blackTimeTitle;
        private int id;

        public String getTargetUserHeadimgurl() {
            return targetUserHeadimgurl;
        }

        public String getTargetUserNickname() {
            return targetUserNickname;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getBlackTimeTitle() {
            return blackTimeTitle;
        }

        public int getId() {
            return id;
        }
    }
}
