package com.um.qianqian.bean.task;

import java.util.List;

public class ExchangeListBean {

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

        /** 我的金币 */
        private String jinbi;
        private List<DataBean> data;

        public String getJinbi() {
            return jinbi;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String jinbi;
            private String name;
            private String show_img;

            public String getId() {
                return id;
            }

            public String getJinbi() {
                return jinbi;
            }

            public String getName() {
                return name;
            }

            public String getShow_img() {
                return show_img;
            }
        }
    }
}
