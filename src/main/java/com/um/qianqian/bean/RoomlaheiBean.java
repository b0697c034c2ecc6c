package com.um.qianqian.bean;

import java.util.List;

public class RoomlaheiBean {

    private List<getdata> data;

    public List<getdata> getData() {
        return data;
    }

    public static class getdata {

        private String title;
        private int id;

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }
    }
}
