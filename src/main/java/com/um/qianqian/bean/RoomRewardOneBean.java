package com.um.qianqian.bean;

import java.util.List;

public class RoomRewardOneBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String user_name;
        private String from_name;
        private String giftName;
        private String giftNum;
        private String giftPrice;
        private String created_at;

        public String getUser_name() {
            return user_name;
        }

        public String getFrom_name() {
            return from_name;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
