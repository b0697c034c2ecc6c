package com.um.qianqian.bean;

public class HomePushBean {

    private String cmdId;
    private DataBean data;

    public String getCmdId() {
        return cmdId;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int playTimes;
        private String senderName;
        private String receiverName;
        private String name;
        private String count;
        private String icon;
        private String roomName;
        private String roomId;
        private int userId;
        private String id;

        public int getPlayTimes() {
            return playTimes;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getIcon() {
            return icon;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getUserId() {
            return userId;
        }

        public String getId() {
            return id;
        }
    }
}
