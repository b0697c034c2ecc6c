package com.um.qianqian.bean;

import java.util.List;

public class RankDescBean {

    private List<DataDTO> data;
    private int code;

    public List<DataDTO> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataDTO {

        private String code;
        private String value;
        private String remark;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public String getRemark() {
            return remark;
        }
    }
}
