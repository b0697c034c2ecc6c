package com.um.qianqian.bean;

public class InviteCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String invite_code;

        public String getInvite_code() {
            return invite_code;
        }
    }
}
