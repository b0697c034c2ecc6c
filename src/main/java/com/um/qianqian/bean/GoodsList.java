package com.um.qianqian.bean;

public class GoodsList {

    public static class DataBean {

        public static class GoodsBean {

            private String mizuan;
            private int give;
            private String price;
            private String ratio;
            private boolean select;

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
        }
    }
}
