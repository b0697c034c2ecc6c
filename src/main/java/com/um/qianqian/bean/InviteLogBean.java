package com.um.qianqian.bean;

import java.util.List;

public class InviteLogBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private int sex;
        private String uid;
        private String headimgurl;
        private String nickname;
        private String created_at;

        public int getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
