package com.um.qianqian.bean.task;

import java.util.List;

public class JBExchangeBean {

    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String title;
            private String jinbi;
            private String created_at;

            public String getTitle() {
                return title;
            }

            public String getJinbi() {
                return jinbi;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
