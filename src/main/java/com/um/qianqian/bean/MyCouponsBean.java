package com.um.qianqian.bean;

import java.util.List;

public class MyCouponsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String addtime;
        private String expire;
        private String price;
        private String get_type;

        public String getAddtime() {
            return addtime;
        }

        public String getExpire() {
            return expire;
        }

        public String getPrice() {
            return price;
        }

        public String getGet_type() {
            return get_type;
        }
    }
}
