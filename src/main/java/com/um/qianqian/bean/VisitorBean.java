package com.um.qianqian.bean;

import java.util.List;

public class VisitorBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String uid;
        private int sex;
        private String nickname;
        private String headimgurl;
        private int num;
        private String update_time;

        public String getUid() {
            return uid;
        }

        public int getSex() {
            return sex;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getNum() {
            return num;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
