package com.um.qianqian.bean.message;

public class MyFriendBean {

    public static class DataBean {

        private String headimgurl;
        private String nickname;
        private String ry_uid;
        private int sex;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRy_uid() {
            return ry_uid;
        }

        public int getSex() {
            return sex;
        }
    }
}
