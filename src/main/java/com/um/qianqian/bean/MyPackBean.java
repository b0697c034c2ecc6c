package com.um.qianqian.bean;

import java.util.List;

public class MyPackBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private boolean select;
        private String waresName;
        private int waresCount;
        private String waresImage;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getWaresName() {
            return waresName;
        }

        public int getWaresCount() {
            return waresCount;
        }

        public String getWaresImage() {
            return waresImage;
        }
    }
}
