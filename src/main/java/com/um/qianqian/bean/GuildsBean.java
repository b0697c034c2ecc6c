package com.um.qianqian.bean;

public class GuildsBean {

    public static class DataDTO {

        private String url;
        private String nickname;
        private String notice;
        private String anchor_num;

        public String getUrl() {
            return url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNotice() {
            return notice;
        }

        public String getAnchor_num() {
            return anchor_num;
        }
    }
}
