package com.um.qianqian.bean.gift;

import java.util.List;

public class GiftListByTypeBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        private List<DataBean.DataListBean> dataList;

        public List<DataBean.DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String name;
            private Double price;
            private String image;
            private String itemCount;
            private int currencyType;
            private String itemId;
            private int userItemId;
            private int expireTime;

            public String getName() {
                return name;
            }

            public Double getPrice() {
                return price;
            }

            public String getImage() {
                return image;
            }

            public String getItemCount() {
                return itemCount;
            }

            public int getCurrencyType() {
                return currencyType;
            }

            public String getItemId() {
                return itemId;
            }

            public int getUserItemId() {
                return userItemId;
            }

            public int getExpireTime() {
                return expireTime;
            }
        }
    }
}
