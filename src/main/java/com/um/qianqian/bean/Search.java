package com.um.qianqian.bean;

public class Search {

    public static class DataBean {

        public static class DynamicsBean {

            private String audio;
            private String nickname;
            private String headimgurl;
            private String content;
            private int praise_num;
            private int is_praise;
            private String forward_num;
            private String talk_num;
            private int is_collect;
            private int sex;
            private String addtime;
            private String image;
            private String audio_time;
            private String tags_str;

            public String getAudio() {
                return audio;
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

            public int getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public int getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(int is_praise) {
                this.is_praise = is_praise;
            }

            public String getForward_num() {
                return forward_num;
            }

            public String getTalk_num() {
                return talk_num;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getSex() {
                return sex;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getImage() {
                return image;
            }

            public String getAudio_time() {
                return audio_time;
            }

            public String getTags_str() {
                return tags_str;
            }
        }

        public static class GmskillBean {

            private String image;
            private String name;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }

        public static class RoomsBean {

            private String room_name;
            private String hot;
            private String nickname;
            private String uid;
            private int sex;
            private String room_cover;

            public String getRoom_name() {
                return room_name;
            }

            public String getHot() {
                return hot;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUid() {
                return uid;
            }

            public int getSex() {
                return sex;
            }

            public String getRoom_cover() {
                return room_cover;
            }
        }
    }
}
