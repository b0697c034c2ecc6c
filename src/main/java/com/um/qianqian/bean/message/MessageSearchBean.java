package com.um.qianqian.bean.message;

import java.util.List;

public class MessageSearchBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.UserListBean> userList;

        public List<DataBean.UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {

            private int subscribeInd;
            private int userId;
            private String nickname;
            private String headimgurl;
            private int sex;
            private String uid;

            public int getSubscribeInd() {
                return subscribeInd;
            }

            public void setSubscribeInd(int subscribeInd) {
                this.subscribeInd = subscribeInd;
            }

            public int getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getSex() {
                return sex;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
