package com.um.qianqian.bean;

import java.util.List;

public class RoomRankBean {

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

        /** 前三名 */
        private List<OtherBean> top;
        /** 第四名起 */
        private List<OtherBean> other;

        public List<OtherBean> getTop() {
            return top;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public static class OtherBean {

            private String id;
            private String name;
            private String mizuan;
            private String img;
            private int sex;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMizuan() {
                return mizuan;
            }

            public String getImg() {
                return img;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
