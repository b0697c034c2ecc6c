package com.um.qianqian.bean;

import java.util.List;

public class RoomCategoryBean implements java.io.Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {

        private String id;
        private String label;
        private String img2;
        private boolean click;
        private boolean selct;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getImg2() {
            return img2;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public boolean isSelct() {
            return selct;
        }
    }
}
