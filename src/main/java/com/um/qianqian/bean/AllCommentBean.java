package com.um.qianqian.bean;

public class AllCommentBean {

    public static class DataBean {

        private String headimgurl;
        private String nickname;
        private String reply;
        private String content;
        private String created_at;
        private String praise;
        private String vip_level;
        private int is_praise;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReply() {
            return reply;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPraise() {
            return praise;
        }

        public String getVip_level() {
            return vip_level;
        }

        public int getIs_praise() {
            return is_praise;
        }
    }
}
