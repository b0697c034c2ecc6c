package com.um.qianqian.bean.message;

public class FriendInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DataBean.Friend_user_infoBean friend_user_info;

        public DataBean.Friend_user_infoBean getFriend_user_info() {
            return friend_user_info;
        }

        public static class Friend_user_infoBean {

            private String headimgurl;
            private int sex;
            private String nickname;
            private String uid;
            private String id;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getSex() {
                return sex;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUid() {
                return uid;
            }

            public String getId() {
                return id;
            }
        }
    }
}
