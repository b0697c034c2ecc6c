package com.um.qianqian.bean;

public class MusicLibraryInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int libraryId;

        public int getLibraryId() {
            return libraryId;
        }
    }
}
