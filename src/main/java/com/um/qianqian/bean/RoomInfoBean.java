package com.um.qianqian.bean;

public class RoomInfoBean {

    public static class DataBean {

        public static class BackgroundsBean {

            private String img;
            private int is_check;

            public String getImg() {
                return img;
            }

            public int getIs_check() {
                return is_check;
            }
        }

        public static class RoomsCateBean {

            private String name;
            private int is_check;

            public String getName() {
                return name;
            }

            public int getIs_check() {
                return is_check;
            }

            public static class ChildrenBean {

                private String name;
                private int is_check;

                public String getName() {
                    return name;
                }

                public int getIs_check() {
                    return is_check;
                }
            }
        }
    }
}
