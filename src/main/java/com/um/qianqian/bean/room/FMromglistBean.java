package com.um.qianqian.bean.room;

import java.util.List;

public class FMromglistBean {

    private List<getdata> data;
    private int code;

    public List<getdata> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class getdata {

        private int userId;
        private int sex;
        private String headimgurl;
        private String nickname;
        private int sequenceNo;

        public int getUserId() {
            return userId;
        }

        public int getSex() {
            return sex;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSequenceNo() {
            return sequenceNo;
        }
    }
}
