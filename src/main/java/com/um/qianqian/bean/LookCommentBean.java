package com.um.qianqian.bean;

import java.util.List;

public class LookCommentBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class CommentsBean {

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

            public String getVip_level() {
                return vip_level;
            }

            public int getIs_praise() {
                return is_praise;
            }
        }
    }
}
