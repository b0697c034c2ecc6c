package com.um.qianqian.bean;

public class NewMyPersonalBean {

    public static class DataBean {

        public static class RoomInfoBean {

            private String room_name;
            private String numid;
            private String room_cover;
            private int role;
            private int is_afk;

            public String getRoom_name() {
                return room_name;
            }

            public String getNumid() {
                return numid;
            }

            public String getRoom_cover() {
                return room_cover;
            }

            public int getRole() {
                return role;
            }

            public int getIs_afk() {
                return is_afk;
            }
        }
    }
}
