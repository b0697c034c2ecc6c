package com.um.qianqian.bean;

import java.util.List;

public class MusicLibraryInfoBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int libraryId;

        public int getLibraryId() {
            return libraryId;
        }
    }
}
