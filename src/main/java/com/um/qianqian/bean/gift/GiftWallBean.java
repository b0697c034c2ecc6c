package com.um.qianqian.bean.gift;

import java.util.List;

public class GiftWallBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String giftImage;
        private String giftName;
        private Integer giftCount;

        public String getGiftImage() {
            return giftImage;
        }

        public String getGiftName() {
            return giftName;
        }

        public Integer getGiftCount() {
            return giftCount;
        }
    }
}
