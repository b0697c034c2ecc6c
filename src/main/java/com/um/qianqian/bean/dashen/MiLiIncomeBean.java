/*
 * Stores a code, a message and a DataBean that pairs a totalPrice string with a list of
 * HistoryBean entries, each holding a count_date and a total_price string. Nothing here computes a
 * total, and totalPrice is set on its own rather than summed from the history entries.
 */
package com.um.qianqian.bean.dashen;

import java.util.List;

public class MiLiIncomeBean {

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

        private String totalPrice;
        private List<HistoryBean> history;

        public List<HistoryBean> getHistory() {
            return history;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setHistory(List<HistoryBean> history) {
            // Stores the caller's list reference as given, so later changes to that list show
            // through getHistory.
            this.history = history;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public static class HistoryBean {

            /**
             * Names keep their underscores, so the accessors are getCount_date and getTotal_price
             * rather than camelCase; rename the field and its accessors together.
             */
            private String count_date;
            private String total_price;

            public String getCount_date() {
                return count_date;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setCount_date(String count_date) {
                this.count_date = count_date;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }
        }
    }
}
