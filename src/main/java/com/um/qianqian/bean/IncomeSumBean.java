package com.um.qianqian.bean;

import java.util.List;

public class IncomeSumBean {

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

        private String today_income;
        private String total_price;
        private List<HistoryIncomeListBean> history_income_list;

        public String getToday_income() {
            return today_income;
        }

        public String getTotal_price() {
            return total_price;
        }

        public List<HistoryIncomeListBean> getHistory_income_list() {
            return history_income_list;
        }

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
