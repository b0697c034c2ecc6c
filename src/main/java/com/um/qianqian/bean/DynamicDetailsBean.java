package com.um.qianqian.bean;

public class DynamicDetailsBean {

    public static class DataBean {

        public static class CommentsBean {

            private String headimgurl;
            private String nickname;
            private String reply;
            private String content;
            private int sex;
            private String created_at;
            private String praise;
            private int is_praise;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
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

            public int getSex() {
                return sex;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getPraise() {
                return praise;
            }

            public int getIs_praise() {
                return is_praise;
            }
        }

        public static class HotBean {

            private String headimgurl;
            private String nickname;
            private String reply;
            private String content;
            private String created_at;
            private String praise;
            private int is_praise;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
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

            public int getIs_praise() {
                return is_praise;
            }
        }
    }
}
