package com.um.qianqian.bean.task;

public class JBExchangeBean {

    public static class DataBeanX {

        public static class DataBean {

            private String title;
            private String jinbi;

            public String getTitle() {
                return title;
            }

            public String getJinbi() {
                return jinbi;
            }
        }
    }
}
