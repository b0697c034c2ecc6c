package com.um.qianqian.bean;

import java.util.List;

public class BackGroundListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private boolean click;
        private boolean selct;
        private String img;
        private String name;

        public int getId() {
            return id;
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

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
