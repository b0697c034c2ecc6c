package com.um.qianqian.bean;

import java.util.List;

public class SendGemResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int is_first;

        public int getIs_first() {
            return is_first;
        }
    }
}
