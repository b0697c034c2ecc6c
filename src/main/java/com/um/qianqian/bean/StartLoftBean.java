package com.um.qianqian.bean;

public class StartLoftBean {

    public static class DataBean {

        private String room_name;
        private String nickname;
        private String room_cover;

        public String getRoom_name() {
            return room_name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRoom_cover() {
            return room_cover;
        }
    }
}
