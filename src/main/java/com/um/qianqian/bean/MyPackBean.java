package com.um.qianqian.bean;

import java.util.List;

public class MyPackBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private boolean select;

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
