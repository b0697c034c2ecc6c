package com.um.qianqian.bean.dashen;

public class ConfirmOrderSkillBean {

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
