package com.um.qianqian.bean.login;

public class LoginBean {

    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String nickname;
        private String uid;
        private int status;
        private String phone;
        private String headimgurl;
        private int sex;
        private String wxOpenId;
        private String qqOpenId;
        private String access_token;
        private String birthday;
        private String is_room;
        private String level;
        private String mizuan;
        private int id;

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public int getStatus() {
            return status;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getSex() {
            return sex;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public String getQqOpenId() {
            return qqOpenId;
        }

        public void setQqOpenId(String qqOpenId) {
            this.qqOpenId = qqOpenId;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIs_room() {
            return is_room;
        }

        public String getLevel() {
            return level;
        }

        public String getMizuan() {
            return mizuan;
        }

        public int getId() {
            return id;
        }
    }
}
