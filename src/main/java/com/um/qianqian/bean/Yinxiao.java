package com.um.qianqian.bean;

import java.util.List;

public class Yinxiao {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String music_name;
        private String music_url;
        private int id;
        private boolean start;
        public String isStart;
        private String music_size;
        private String singer;
        private String upload_user;

        public String getMusic_name() {
            return music_name;
        }

        public String getMusic_url() {
            return music_url;
        }

        public int getId() {
            return id;
        }

        public boolean isStart() {
            return start;
        }

        public void setStart(boolean start) {
            this.start = start;
        }

        public String getMusic_size() {
            return music_size;
        }

        public String getSinger() {
            return singer;
        }

        public String getUpload_user() {
            return upload_user;
        }
    }
}
