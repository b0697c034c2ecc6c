package com.um.qianqian.bean;

public class VipCenterBean {

    public static class DataBean {

        public static class AuthBean {

            private String name;
            private int is_on;
            private String img_0;
            private String img_1;

            public String getName() {
                return name;
            }

            public int getIs_on() {
                return is_on;
            }

            public String getImg_0() {
                return img_0;
            }

            public String getImg_1() {
                return img_1;
            }
        }
    }
}
