package com.um.qianqian.bean;

import java.util.List;

public class SquareAttentionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int offset;
        private List<com.um.qianqian.bean.SquareDynamicBean.DataBean.ListBean> list;
        private List<com.um.qianqian.bean.SquareDynamicBean.DataBean.ListBean> recList;

        public int getOffset() {
            return offset;
        }

        public List<com.um.qianqian.bean.SquareDynamicBean.DataBean.ListBean> getList() {
            return list;
        }

        public List<com.um.qianqian.bean.SquareDynamicBean.DataBean.ListBean> getRecList() {
            return recList;
        }
    }
}
