package com.um.qianqian.bean;

import java.util.List;

public class ReportBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private String value;
        private boolean select;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
