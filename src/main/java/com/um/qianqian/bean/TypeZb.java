package com.um.qianqian.bean;

public class TypeZb {

    public static class DataBean {

        public static class ListBean {

            private String show_img;
            private String name;

            public String getShow_img() {
                return show_img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
