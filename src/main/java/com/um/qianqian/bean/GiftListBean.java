package com.um.qianqian.bean;

import java.util.List;

public class GiftListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mizuan;
        private String star;
        private List<DataBean.GiftsBean> gifts;
        private List<DataBean.MyWaresBean> my_wares;
        private List<DataBean.BaoshiBean> baoshi;

        public String getMizuan() {
            return mizuan;
        }

        public String getStar() {
            return star;
        }

        public List<DataBean.GiftsBean> getGifts() {
            return gifts;
        }

        public List<DataBean.MyWaresBean> getMy_wares() {
            return my_wares;
        }

        public List<DataBean.BaoshiBean> getBaoshi() {
            return baoshi;
        }

        public static class BaoshiBean {

            private int is_check;
            private String name;
            private String id;
            private String price_004;
            private int kind;
            private String img;
            private int canSend;
            private int levelType;
            private String type;
            private String price;

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getPrice_004() {
                return price_004;
            }

            public int getKind() {
                return kind;
            }

            public String getImg() {
                return img;
            }

            public int getCanSend() {
                return canSend;
            }

            public int getLevelType() {
                return levelType;
            }

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class GiftsBean {

            private int is_check;
            private String name;
            private int kind;
            private String price_004;
            private String show_img;
            private String show_img2;
            public String e_name;
            private String type;
            private String id;
            private String img;

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public String getName() {
                return name;
            }

            public int getKind() {
                return kind;
            }

            public String getPrice_004() {
                return price_004;
            }

            public String getShow_img() {
                return show_img;
            }

            public String getShow_img2() {
                return show_img2;
            }

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }
        }

        public static class MyWaresBean {

            private int is_check;
            private String id;
            private int kind;
            private String price_004;
            private String show_img;
            private String show_img2;
            private int type;
            private int num;
            private String price;
            private String name;
            private int currencyType;
            private String img;

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public String getId() {
                return id;
            }

            public int getKind() {
                return kind;
            }

            public String getPrice_004() {
                return price_004;
            }

            public String getShow_img() {
                return show_img;
            }

            public String getShow_img2() {
                return show_img2;
            }

            public int getType() {
                return type;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public int getCurrencyType() {
                return currencyType;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
