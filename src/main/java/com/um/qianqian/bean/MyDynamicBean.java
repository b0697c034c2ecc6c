package com.um.qianqian.bean;

import java.util.List;

public class MyDynamicBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String addtime;
        private String city;
        private String content;
        private String image;
        private String images;
        private int is_follow;
        private int is_praise;
        private String praise;
        private int praise_num;
        private String remind_user;
        private long talk_num;
        private String topics_id;
        private DataBean.UserBean user;
        private int user_id;
        private String video;

        public int getId() {
            return id;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getImages() {
            return images;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public String getPraise() {
            return praise;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public String getRemind_user() {
            return remind_user;
        }

        public long getTalk_num() {
            return talk_num;
        }

        public String getTopics_id() {
            return topics_id;
        }

        public DataBean.UserBean getUser() {
            return user;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getVideo() {
            return video;
        }

        public static class UserBean {

            private String nickname;
            private String headimgurl;
            private int sex;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
