package com.um.qianqian.bean;

import java.util.List;

public class IncomeFragmentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.DataListBean> dataList;

        public List<DataBean.DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String giftCount;
            private String giftName;
            private long createTime;
            private String giftImage;

            public String getGiftCount() {
                return giftCount;
            }

            public String getGiftName() {
                return giftName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getGiftImage() {
                return giftImage;
            }
        }
    }
}
