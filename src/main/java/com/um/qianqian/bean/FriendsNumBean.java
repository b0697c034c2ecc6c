package com.um.qianqian.bean;

public class FriendsNumBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String friendsNum;
        private String followsNum;
        private String followedNum;

        public String getFriendsNum() {
            return friendsNum;
        }

        public String getFollowsNum() {
            return followsNum;
        }

        public String getFollowedNum() {
            return followedNum;
        }
    }
}
