package com.um.qianqian.bean;

public class RecommenRoomBean {

    public static class DataBean {

        private String room_name;
        private String hot;
        private String nickname;
        private String numid;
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

        public String getNumid() {
            return numid;
        }

        public int getSex() {
            return sex;
        }

        public String getRoom_cover() {
            return room_cover;
        }
    }
}
