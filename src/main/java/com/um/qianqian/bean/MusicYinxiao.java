package com.um.qianqian.bean;

public class MusicYinxiao {

    public static class DataBean {

        public static class YinxiaoBean {

            private String music_name;
            private int id;
            private String music_url;

            public String getMusic_name() {
                return music_name;
            }

            public int getId() {
                return id;
            }

            public String getMusic_url() {
                return music_url;
            }
        }
    }
}
