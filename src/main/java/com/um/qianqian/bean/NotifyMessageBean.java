package com.um.qianqian.bean;

import java.util.List;

public class NotifyMessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String icon;
            private String senderName;
            private String receiverName;
            private String name;
            private String count;

            public String getIcon() {
                return icon;
            }

            public String getSenderName() {
                return senderName;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getName() {
                return name;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
