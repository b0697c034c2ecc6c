package com.um.qianqian.bean;

public class DynamicDetailsBean {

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

        private int user_id;
        private String nickname;
        private String headimgurl;
        private String content;
        private String created_at;
        private int praise;
        private int comment;
        private int is_praise;
        private int is_follow;
        private java.util.List<CommentsBean> comments;
        private java.util.List<HotBean> hot;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getPraise() {
            return praise;
        }

        public int getComment() {
            return comment;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public java.util.List<CommentsBean> getComments() {
            return comments;
        }

        public java.util.List<HotBean> getHot() {
            return hot;
        }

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
