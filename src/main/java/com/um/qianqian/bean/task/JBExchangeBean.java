package com.um.qianqian.bean.task;

public class JBExchangeBean {

    public static class DataBeanX {

        public static class DataBean {
        }
    }
}
