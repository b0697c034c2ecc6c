/*
 * Holds a code, a message and a DataBean describing one page of gift entries. The DataBean keeps
 * paging counters, two gift counts and a list of GiftVoListBean items. None of these numbers is
 * cross-checked or derived from another, so totalPages need not agree with totalCount and
 * pageSize, and the list length need not equal pageSize. Each class is only fields with accessors.
 */
package com.um.qianqian.bean.gift;

import java.util.List;

public class IllustratedHandBookBean {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * giftCount and userGiftCount are separate ints with no relation enforced here, and both
         * read 0 when unset.
         */
        private int giftCount;
        /**
         * Paging values are stored as received; nothing checks that pageNum falls within
         * totalPages or that pageSize is positive.
         */
        private int pageNum;
        private int pageSize;
        private int totalCount;
        private int totalPages;
        private int userGiftCount;
        /**
         * Null when unset, which is a different state from an empty list, so callers need to
         * handle both.
         */
        private List<GiftVoListBean> giftVoList;

        public int getGiftCount() {
            return giftCount;
        }

        public List<GiftVoListBean> getGiftVoList() {
            return giftVoList;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getUserGiftCount() {
            return userGiftCount;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        public void setGiftVoList(List<GiftVoListBean> giftVoList) {
            this.giftVoList = giftVoList;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setUserGiftCount(int userGiftCount) {
            this.userGiftCount = userGiftCount;
        }

        public static class GiftVoListBean {

            /**
             * A boxed Long, so unlike the int fields it can be null; unboxing getCreateTime() into
             * a long throws NullPointerException when it was never set.
             */
            private Long createTime;
            /**
             * This field and the other three typed Object return whatever was stored, so callers
             * must check the runtime type before casting; a wrong cast throws ClassCastException.
             */
            private Object currencyType;
            private Object expireTime;
            /**
             * Count for this single item, separate from the DataBean field of the same name.
             */
            private int giftCount;
            private int giftId;
            private String giftImage;
            private String giftName;
            private Object goodsPrice;
            private Object userGiftId;

            public Long getCreateTime() {
                return createTime;
            }

            public Object getCurrencyType() {
                return currencyType;
            }

            public Object getExpireTime() {
                return expireTime;
            }

            public int getGiftCount() {
                return giftCount;
            }

            public int getGiftId() {
                return giftId;
            }

            public String getGiftImage() {
                return giftImage;
            }

            public String getGiftName() {
                return giftName;
            }

            public Object getGoodsPrice() {
                return goodsPrice;
            }

            public Object getUserGiftId() {
                return userGiftId;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public void setCurrencyType(Object currencyType) {
                this.currencyType = currencyType;
            }

            public void setExpireTime(Object expireTime) {
                this.expireTime = expireTime;
            }

            public void setGiftCount(int giftCount) {
                this.giftCount = giftCount;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public void setGiftImage(String giftImage) {
                this.giftImage = giftImage;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public void setGoodsPrice(Object goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setUserGiftId(Object userGiftId) {
                this.userGiftId = userGiftId;
            }
        }
    }
}
