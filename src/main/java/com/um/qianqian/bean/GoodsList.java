package com.um.qianqian.bean;

import java.util.List;

public class GoodsList {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /** 我的钻石 */
        private String mizuan;
        private List<GoodsBean> goods;

        public String getMizuan() {
            return mizuan;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String id;
            private String mizuan;
            private int give;
            private String price;
            private String ratio;
            private boolean select;

            public String getId() {
                return id;
            }

            public String getMizuan() {
                return mizuan;
            }

            public int getGive() {
                return give;
            }

            public String getPrice() {
                return price;
            }

            public String getRatio() {
                return ratio;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
