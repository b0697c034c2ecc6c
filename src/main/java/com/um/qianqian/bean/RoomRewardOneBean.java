package com.um.qianqian.bean;

public class RoomRewardOneBean {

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
