package com.um.qianqian.bean;

public class GuangChangBean {

    public static class DataBean {

        public static class DataBean1 {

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
            private com.um.qianqian.bean.MyDynamicBean.DataBean.UserBean user;
            private int user_id;
            private String video;

            public void setId(int id) {
                this.id = id;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public void setIs_praise(int is_praise) {
                this.is_praise = is_praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public void setRemind_user(String remind_user) {
                this.remind_user = remind_user;
            }

            public void setTalk_num(long talk_num) {
                this.talk_num = talk_num;
            }

            public void setTopics_id(String topics_id) {
                this.topics_id = topics_id;
            }

            public void setUser(com.um.qianqian.bean.MyDynamicBean.DataBean.UserBean user) {
                this.user = user;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }
    }
}
