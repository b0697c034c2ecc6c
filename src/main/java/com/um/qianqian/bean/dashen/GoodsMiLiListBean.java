/*
 * Holds a nested data structure with no logic. The outer object keeps an int code, a String
 * message and a DataBean, and the DataBean carries two strings and a list of GoodsBean items. Each
 * class only stores and returns its fields through plain getters and setters with no checks, so
 * nulls and empty strings pass through unchanged.
 */
package com.um.qianqian.bean.dashen;

import java.util.List;

public class GoodsMiLiListBean {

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

        private String mili;
        private String treaty;
        /**
         * Null until setGoods is called, so anything iterating getGoods() must check for null
         * first.
         */
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getMili() {
            return mili;
        }

        public String getTreaty() {
            return treaty;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public void setMili(String mili) {
            this.mili = mili;
        }

        public void setTreaty(String treaty) {
            this.treaty = treaty;
        }

        public static class GoodsBean {

            private int id;
            private String mili;
            private String price;

            /**
             * Public, unlike the other fields, and without a getter or setter, so it can only be
             * reached as a field; it starts as false.
             */
            public boolean isSelect;
            public int getId() {
                return id;
            }

            public String getMili() {
                return mili;
            }

            /**
             * Price is kept as a String, so the caller must parse it before any comparison or
             * arithmetic.
             */
            public String getPrice() {
                return price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMili(String mili) {
                this.mili = mili;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
