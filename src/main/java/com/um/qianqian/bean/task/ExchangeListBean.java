package com.um.qianqian.bean.task;

public class ExchangeListBean {

    public static class DataBeanX {

        public static class DataBean {

            private String jinbi;
            private String name;
            private String show_img;

            public String getJinbi() {
                return jinbi;
            }

            public String getName() {
                return name;
            }

            public String getShow_img() {
                return show_img;
            }
        }
    }
}
