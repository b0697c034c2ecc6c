package com.um.qianqian.bean;

import java.util.List;

public class RedMsgListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int userId;

        public int getUserId() {
            return userId;
        }
    }
}
