/*
 * Holds a command id paired with one large payload node, which nests three small person records
 * for user, host and guest. Every class only stores and returns what was set, and no method
 * validates, converts or keeps fields in step. Several values appear twice under different names
 * or types: user_id as String beside userId as int, nick_color beside userInfo.nickColor, badge at
 * two levels, and giftVal as long in the payload but int in host and guest. A reader must pick the
 * field that is actually filled. Primitive fields read as 0 or false when never set, and object
 * fields read as null, except headFrame.
 */
package com.um.qianqian.bean;

public class RestCustomDataBean {

    /**
     * cmdId is the only plain field at the top level; nothing here links a cmdId value to which
     * payload fields are filled, so readers must allow for nulls and zero defaults.
     */
    private String cmdId;
    /**
     * Null until setData is called; every nested getter call goes through this reference.
     */
    private DataBean data;

    public String getCmdId() {
        return cmdId;
    }

    public DataBean getData() {
        return data;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat mix of primitives and Strings; int, long and boolean fields cannot be null, so a
     * missing value and a real 0 or false look the same through the getters.
     */
    public static class DataBean {
        private String giftDataNew;
        private String currentUserType;
        private String createdAt;
        /**
         * String user_id and int userId are separate storage; setUser_id never touches userId or
         * userInfo.userId, and the reverse holds too.
         */
        private String user_id;
        /**
         * pkInd and hasPassInd are booleans whose getters use the is-prefix (isPkInd,
         * isHasPassInd) rather than get.
         */
        private boolean pkInd;
        private String nick_color;
        private int driveFlag;
        private String carId;
        private int userId;
        private int passengerNum;
        private String roomId;
        private boolean hasPassInd;
        private int id;
        private int isGiftValChange;
        /**
         * Nested object, null until setUserInfo runs; its nickName, nickColor and badge are stored
         * apart from this class's own nickName, nick_color and badge.
         */
        private UserInfoBean userInfo;
        private String gamePattern;
        private int pkStatus;
        /**
         * abandonPunishmentTimeout, pkTimeout, giftVal and currentTime are long, so they can hold
         * values past the int limit of 2147483647.
         */
        private long abandonPunishmentTimeout;
        /**
         * Spelled headimgurl here but headImgUrl in HostInfoBean and GuestInfoBean; code that
         * looks fields up by name must use the exact spelling of each class.
         */
        private String headimgurl;
        private int status;
        /**
         * hostInfo and guestInfo carry the same six fields but are distinct classes, so code that
         * handles both must read each one separately.
         */
        private HostInfoBean hostInfo;
        private int actionType;
        private String originalUserType;
        private String victoryRoomId;
        /**
         * This is long, while HostInfoBean and GuestInfoBean keep giftVal as int; copying it into
         * either needs a cast that wraps above 2147483647, so 3000000000L becomes -1294967296.
         */
        private long giftVal;
        private int victoryUser;
        private String gameType;
        private GuestInfoBean guestInfo;
        private String nickName;
        private long pkTimeout;
        private String level;
        private String server;
        private String cheName;
        private String position;
        private String headFrameSlogans;
        private String micFrameSlogans;
        /**
         * long here but String in RestDataBean.DataBean, so the two cannot be swapped without
         * conversion.
         */
        private long currentTime;
        private String show_img;
        private String updatedAt;
        private String badge;
        private String show_gif_img;
        /**
         * Public and set to an empty string, unlike every other field in this class. getHeadFrame
         * returns "" until something else is set. setHeadFrame(null) or a direct write to this
         * field can still make it null, and a direct write skips the setter.
         */
        public String headFrame = "";

        public String getGiftDataNew() {
            return giftDataNew;
        }

        public String getCurrentUserType() {
            return currentUserType;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUser_id() {
            return user_id;
        }

        public boolean isPkInd() {
            return pkInd;
        }

        public String getNick_color() {
            return nick_color;
        }

        public int getDriveFlag() {
            return driveFlag;
        }

        public String getCarId() {
            return carId;
        }

        public int getUserId() {
            return userId;
        }

        public int getPassengerNum() {
            return passengerNum;
        }

        public String getRoomId() {
            return roomId;
        }

        public boolean isHasPassInd() {
            return hasPassInd;
        }

        public int getId() {
            return id;
        }

        public int getIsGiftValChange() {
            return isGiftValChange;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public String getGamePattern() {
            return gamePattern;
        }

        public int getPkStatus() {
            return pkStatus;
        }

        public long getAbandonPunishmentTimeout() {
            return abandonPunishmentTimeout;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getStatus() {
            return status;
        }

        public HostInfoBean getHostInfo() {
            return hostInfo;
        }

        public int getActionType() {
            return actionType;
        }

        public String getOriginalUserType() {
            return originalUserType;
        }

        public String getVictoryRoomId() {
            return victoryRoomId;
        }

        public long getGiftVal() {
            return giftVal;
        }

        public int getVictoryUser() {
            return victoryUser;
        }

        public String getGameType() {
            return gameType;
        }

        public GuestInfoBean getGuestInfo() {
            return guestInfo;
        }

        public String getNickName() {
            return nickName;
        }

        public long getPkTimeout() {
            return pkTimeout;
        }

        public String getLevel() {
            return level;
        }

        public String getServer() {
            return server;
        }

        public String getCheName() {
            return cheName;
        }

        public String getPosition() {
            return position;
        }

        public String getHeadFrameSlogans() {
            return headFrameSlogans;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public String getMicFrameSlogans() {
            return micFrameSlogans;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public String getShow_img() {
            return show_img;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getBadge() {
            return badge;
        }

        public String getShow_gif_img() {
            return show_gif_img;
        }

        public void setGiftDataNew(String giftDataNew) {
            this.giftDataNew = giftDataNew;
        }

        public void setCurrentUserType(String currentUserType) {
            this.currentUserType = currentUserType;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setPkInd(boolean pkInd) {
            this.pkInd = pkInd;
        }

        public void setNick_color(String nick_color) {
            this.nick_color = nick_color;
        }

        public void setDriveFlag(int driveFlag) {
            this.driveFlag = driveFlag;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setPassengerNum(int passengerNum) {
            this.passengerNum = passengerNum;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setHasPassInd(boolean hasPassInd) {
            this.hasPassInd = hasPassInd;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsGiftValChange(int isGiftValChange) {
            this.isGiftValChange = isGiftValChange;
        }

        /**
         * Stores the reference as given, so a UserInfoBean shared between two payloads changes in
         * both when either side edits it.
         */
        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public void setGamePattern(String gamePattern) {
            this.gamePattern = gamePattern;
        }

        public void setPkStatus(int pkStatus) {
            this.pkStatus = pkStatus;
        }

        public void setAbandonPunishmentTimeout(long abandonPunishmentTimeout) {
            this.abandonPunishmentTimeout = abandonPunishmentTimeout;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setHostInfo(HostInfoBean hostInfo) {
            this.hostInfo = hostInfo;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public void setOriginalUserType(String originalUserType) {
            this.originalUserType = originalUserType;
        }

        public void setVictoryRoomId(String victoryRoomId) {
            this.victoryRoomId = victoryRoomId;
        }

        public void setGiftVal(long giftVal) {
            this.giftVal = giftVal;
        }

        public void setVictoryUser(int victoryUser) {
            this.victoryUser = victoryUser;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public void setGuestInfo(GuestInfoBean guestInfo) {
            this.guestInfo = guestInfo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPkTimeout(long pkTimeout) {
            this.pkTimeout = pkTimeout;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setCheName(String cheName) {
            this.cheName = cheName;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setHeadFrameSlogans(String headFrameSlogans) {
            this.headFrameSlogans = headFrameSlogans;
        }

        /**
         * Takes null and empty alike, replacing the "" default with whatever is passed.
         */
        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public void setMicFrameSlogans(String micFrameSlogans) {
            this.micFrameSlogans = micFrameSlogans;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public void setShow_gif_img(String show_gif_img) {
            this.show_gif_img = show_gif_img;
        }

        /**
         * Person record nested under userInfo; its int userId reads 0 when unset, which cannot be
         * told apart from a real id of 0.
         */
        public static class UserInfoBean {
            private String nickColor;
            private String nickName;
            private String badge;
            private String vipImage;
            private int userId;

            public String getNickColor() {
                return nickColor;
            }

            public String getNickName() {
                return nickName;
            }

            public String getBadge() {
                return badge;
            }

            public String getVipImage() {
                return vipImage;
            }

            public int getUserId() {
                return userId;
            }

            public void setNickColor(String nickColor) {
                this.nickColor = nickColor;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setBadge(String badge) {
                this.badge = badge;
            }

            public void setVipImage(String vipImage) {
                this.vipImage = vipImage;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Has the same fields as GuestInfoBean in a different order; the two classes are not
         * related by type, so a method taking one cannot take the other.
         */
        public static class HostInfoBean {
            private String headImgUrl;
            private String nickname;
            private int userId;
            /**
             * int here, so it holds at most 2147483647, while the outer DataBean.giftVal is long.
             */
            private int giftVal;
            private String roomId;
            /**
             * A plain int with no range check; any value set is returned unchanged.
             */
            private int sex;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUserId() {
                return userId;
            }

            public int getGiftVal() {
                return giftVal;
            }

            public String getRoomId() {
                return roomId;
            }

            public int getSex() {
                return sex;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setGiftVal(int giftVal) {
                this.giftVal = giftVal;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }

        /**
         * Matches HostInfoBean for the guest side; its setters copy nothing and check nothing, and
         * unset ints read as 0.
         */
        public static class GuestInfoBean {
            /**
             * int like HostInfoBean.giftVal; adding the host and guest values as ints can
             * overflow, as 2000000000 + 2000000000 gives -294967296, so sum them as long.
             */
            private int giftVal;
            private int sex;
            private String nickname;
            private String roomId;
            private String headImgUrl;
            private int userId;

            public int getGiftVal() {
                return giftVal;
            }

            public int getSex() {
                return sex;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public int getUserId() {
                return userId;
            }

            public void setGiftVal(int giftVal) {
                this.giftVal = giftVal;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
