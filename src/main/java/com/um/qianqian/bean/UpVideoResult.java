package com.um.qianqian.bean;

import java.util.List;

public class UpVideoResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DataBean.UserBean user;
        private List<DataBean.CpBean> cp;

        public DataBean.UserBean getUser() {
            return user;
        }

        public List<DataBean.CpBean> getCp() {
            return cp;
        }

        public static class CpBean {

            private String nickname;
            private String nick_color;
            private String headimgurl;
            private String id;
            private String cp_xssm;

            public String getNickname() {
                return nickname;
            }

            public String getNick_color() {
                return nick_color;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getId() {
                return id;
            }

            public String getCp_xssm() {
                return cp_xssm;
            }
        }

        public static class UserBean {

            private String nickname;
            private String id;
            private String nick_color;
            private String headimgurl;

            public String getNickname() {
                return nickname;
            }

            public String getId() {
                return id;
            }

            public String getNick_color() {
                return nick_color;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }
        }
    }
}
