package com.um.qianqian.bean;

public class RoomTypeResult {

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
