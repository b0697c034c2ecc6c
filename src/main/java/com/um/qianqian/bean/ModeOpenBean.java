package com.um.qianqian.bean;

public class ModeOpenBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int isModeOpen;
        private int isAlertToday;

        public int getIsModeOpen() {
            return isModeOpen;
        }

        public int getIsAlertToday() {
            return isAlertToday;
        }
    }
}
