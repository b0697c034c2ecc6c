package com.um.qianqian.bean;

public class IncomeSumBean {

    public static class DataBean {

        public static class HistoryIncomeListBean {

            private String count_date;
            private String total_price;

            public String getCount_date() {
                return count_date;
            }

            public String getTotal_price() {
                return total_price;
            }
        }
    }
}
