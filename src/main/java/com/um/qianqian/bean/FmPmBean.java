package com.um.qianqian.bean;

import java.util.List;

public class FmPmBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String guardDays;
        private String nickName;
        private String headImgUrl;
        private String guardCount;
        private String guardVal;

        public String getGuardDays() {
            return guardDays;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getGuardCount() {
            return guardCount;
        }

        public String getGuardVal() {
            return guardVal;
        }
    }
}
