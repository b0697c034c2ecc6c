package com.um.qianqian.bean;

import java.util.List;

public class GroupListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String groupImage;

        public int getId() {
            return id;
        }

        public String getGroupImage() {
            return groupImage;
        }
    }
}
