/*
 * Holds a result envelope with code, message, success and a DataBean describing one PK match: its
 * flags and status, the winner, the host and guest records, and several time values. The outer
 * class owns the DataBean, which owns one HostInfoBean and one GuestInfoBean. Every class only
 * stores and returns values, so fields keep 0, false or null until a setter runs.
 */
package com.um.qianqian.bean;

/**
 * 本体PK模型
 */
public class PkBean {

    /**
     * code and success are independent fields; nothing here derives one from the other or requires
     * data to be non-null when success is true.
     */
    private int code;
    private DataBean data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Match state. pkInd is a boolean and pkStatus an int, and they are set independently; nothing
     * here keeps them in step, and the meaning of each pkStatus value is not defined in this
     * class.
     */
    public static class DataBean {

        private boolean pkInd;
        private int pkStatus;
        /**
         * The winner is split across an int user and a String room id, the same types as userId
         * and roomId in the two info records, so a caller can compare them against either side.
         */
        private int victoryUser;
        private String victoryRoomId;
        private HostInfoBean hostInfo;
        private GuestInfoBean guestInfo;
        /**
         * Three long values kept separately; no arithmetic between them happens here, and this
         * class fixes no unit for them.
         */
        private long pkTimeout;
        private long abandonPunishmentTimeout;
        private long currentTime;
        /**
         * An int rather than a boolean, so callers compare it to specific numbers; the accepted
         * values are not set here.
         */
        private int isGiftValChange;

        public long getAbandonPunishmentTimeout() {
            return abandonPunishmentTimeout;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        /**
         * Returns the stored record references, so edits made through them change this DataBean.
         */
        public GuestInfoBean getGuestInfo() {
            return guestInfo;
        }

        public HostInfoBean getHostInfo() {
            return hostInfo;
        }

        public int getIsGiftValChange() {
            return isGiftValChange;
        }

        public int getPkStatus() {
            return pkStatus;
        }

        public long getPkTimeout() {
            return pkTimeout;
        }

        public String getVictoryRoomId() {
            return victoryRoomId;
        }

        public int getVictoryUser() {
            return victoryUser;
        }

        public boolean isPkInd() {
            return pkInd;
        }

        public void setAbandonPunishmentTimeout(long abandonPunishmentTimeout) {
            this.abandonPunishmentTimeout = abandonPunishmentTimeout;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setGuestInfo(GuestInfoBean guestInfo) {
            this.guestInfo = guestInfo;
        }

        public void setHostInfo(HostInfoBean hostInfo) {
            this.hostInfo = hostInfo;
        }

        public void setIsGiftValChange(int isGiftValChange) {
            this.isGiftValChange = isGiftValChange;
        }

        public void setPkInd(boolean pkInd) {
            this.pkInd = pkInd;
        }

        public void setPkStatus(int pkStatus) {
            this.pkStatus = pkStatus;
        }

        public void setPkTimeout(long pkTimeout) {
            this.pkTimeout = pkTimeout;
        }

        public void setVictoryRoomId(String victoryRoomId) {
            this.victoryRoomId = victoryRoomId;
        }

        public void setVictoryUser(int victoryUser) {
            this.victoryUser = victoryUser;
        }

        /**
         * Host side of the match. It has the same six fields as GuestInfoBean but is a separate
         * type, so code handling both sides must be written for each type or must copy fields
         * across.
         */
        public static class HostInfoBean {

            private int userId;
            private String roomId;
            private String headImgUrl;
            private String nickname;
            private int sex;
            /**
             * giftVal is a plain int per side; comparing host and guest giftVal is left to
             * callers, and no range check is done here.
             */
            private int giftVal;

            public int getGiftVal() {
                return giftVal;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRoomId() {
                return roomId;
            }

            public int getSex() {
                return sex;
            }

            public int getUserId() {
                return userId;
            }

            public void setGiftVal(int giftVal) {
                this.giftVal = giftVal;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Guest side, mirroring HostInfoBean field for field.
         */
        public static class GuestInfoBean {

            private int userId;
            private String roomId;
            private String headImgUrl;
            private String nickname;
            private int sex;
            private int giftVal;

            public int getGiftVal() {
                return giftVal;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRoomId() {
                return roomId;
            }

            public int getSex() {
                return sex;
            }

            public int getUserId() {
                return userId;
            }

            public void setGiftVal(int giftVal) {
                this.giftVal = giftVal;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
