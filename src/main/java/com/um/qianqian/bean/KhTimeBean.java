package com.um.qianqian.bean;

import java.util.List;

public class KhTimeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int time;
        private String name;

        public int getTime() {
            return time;
        }

        public String getName() {
            return name;
        }
    }
}
