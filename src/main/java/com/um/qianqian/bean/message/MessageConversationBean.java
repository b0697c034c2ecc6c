package com.um.qianqian.bean.message;

import java.util.List;

public class MessageConversationBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int userStatus;
        private String userId;

        public int getUserStatus() {
            return userStatus;
        }

        public String getUserId() {
            return userId;
        }
    }
}
