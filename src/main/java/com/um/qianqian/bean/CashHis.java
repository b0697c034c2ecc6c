package com.um.qianqian.bean;

public class CashHis {

    public static class DataBean {

        private String money;
        private String addtime;
        private String title;

        public String getMoney() {
            return money;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTitle() {
            return title;
        }
    }
}
