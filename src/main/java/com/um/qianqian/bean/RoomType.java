package com.um.qianqian.bean;

public class RoomType {

    public static class DataBean {

        private String name;
        public boolean isSelect;

        public String getName() {
            return name;
        }
    }
}
