package com.um.qianqian.bean;

public class AgreementBean {

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
