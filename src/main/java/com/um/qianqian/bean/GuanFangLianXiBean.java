package com.um.qianqian.bean;

public class GuanFangLianXiBean {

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

        /** 官方 QQ */
        private String qq;
        /** 官方手机 */
        private String mobile;
        /** 其他联系方式 */
        private String other;

        public String getQq() {
            return qq;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOther() {
            return other;
        }
    }
}
