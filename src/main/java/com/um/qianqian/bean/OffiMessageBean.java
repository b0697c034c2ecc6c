package com.um.qianqian.bean;

public class OffiMessageBean {

    public static class DataBean {

        private String img;
        private String created_at;
        private String title;
        private String content;
        private String url;

        public String getImg() {
            return img;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
