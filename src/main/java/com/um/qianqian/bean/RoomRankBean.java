package com.um.qianqian.bean;

public class RoomRankBean {

    public static class DataBean {

        public static class OtherBean {

            private String name;
            private String mizuan;
            private String img;
            private int sex;

            public String getName() {
                return name;
            }

            public String getMizuan() {
                return mizuan;
            }

            public String getImg() {
                return img;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
