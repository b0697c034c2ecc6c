package com.um.qianqian.bean.family;

public class FamilyApplyBean {

    public static class DataBean {

        private String addtime;
        private String nickname;
        private String msg;
        private String headimgurl;

        public String getAddtime() {
            return addtime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMsg() {
            return msg;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
