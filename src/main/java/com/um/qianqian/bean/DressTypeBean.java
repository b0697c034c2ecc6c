package com.um.qianqian.bean;

import java.util.List;

public class DressTypeBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private int waresTypeId;
        private String waresTypeName;

        public int getWaresTypeId() {
            return waresTypeId;
        }

        public String getWaresTypeName() {
            return waresTypeName;
        }
    }
}
