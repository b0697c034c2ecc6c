package com.um.qianqian.bean;

public class MiniOfficBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int unread;

        public int getUnread() {
            return unread;
        }
    }
}
