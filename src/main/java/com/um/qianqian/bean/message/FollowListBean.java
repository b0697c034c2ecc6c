package com.um.qianqian.bean.message;

import java.util.List;

public class FollowListBean {

    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private int userId;
        private String nickname;
        private String headimgurl;
        private int userStatus;
        private int uid;
        private int sex;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public int getUid() {
            return uid;
        }

        public int getSex() {
            return sex;
        }
    }
}
