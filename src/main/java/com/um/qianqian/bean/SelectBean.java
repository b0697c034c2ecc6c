/*
 * Holds a result made of an int code, a message, a success flag and a list of DataBean entries;
 * each entry is a flat record of user, seat and display values. Neither class derives or checks
 * anything. code and success are stored separately, so a caller deciding on failure must read
 * whichever one it relies on.
 */
package com.um.qianqian.bean;

import java.util.List;

public class SelectBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null until setData runs. getData returns that same list, so any change made through it is
     * seen by every later getData call.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is a static nested class, so it can be created without a SelectBean. Its boolean fields
     * use is-prefixed getters and default to false; its int fields default to 0.
     */
    public static class DataBean {

        private boolean enabled;
        private int giftMagnetValue;
        private String headFrame;
        private String headImgUrl;
        /**
         * id, uid and userId are three independent ints. No accessor copies one into another, so a
         * value set through setUid does not show up in getUserId.
         */
        private int id;
        private int level;
        private String levelBadgeImg;
        /**
         * micEnabled and selfEnabled are separate from enabled, and setting one flag changes
         * neither of the others.
         */
        private boolean micEnabled;
        private String micFrame;
        private String nickname;
        /**
         * Stored as an int with no range check. Any value the setter receives is kept, and 0 is
         * also what an unset field reads as.
         */
        private int pairChooseStatus;
        private int position;
        /**
         * roomId is a String while the ids above are ints, so comparing it with a numeric id needs
         * a conversion by the caller.
         */
        private String roomId;
        private boolean selfEnabled;
        /**
         * sex is an int here, unlike the String sex in RoomSimpleIntro, so values from the two
         * beans cannot be compared directly.
         */
        private int sex;
        private int uid;
        private int userId;
        private String userType;

        public boolean isEnabled() {
            return enabled;
        }

        public int getGiftMagnetValue() {
            return giftMagnetValue;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelBadgeImg() {
            return levelBadgeImg;
        }

        public boolean isMicEnabled() {
            return micEnabled;
        }

        public String getMicFrame() {
            return micFrame;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPairChooseStatus() {
            return pairChooseStatus;
        }

        public int getPosition() {
            return position;
        }

        public String getRoomId() {
            return roomId;
        }

        public boolean isSelfEnabled() {
            return selfEnabled;
        }

        public int getSex() {
            return sex;
        }

        public int getUid() {
            return uid;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setGiftMagnetValue(int giftMagnetValue) {
            this.giftMagnetValue = giftMagnetValue;
        }

        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelBadgeImg(String levelBadgeImg) {
            this.levelBadgeImg = levelBadgeImg;
        }

        public void setMicEnabled(boolean micEnabled) {
            this.micEnabled = micEnabled;
        }

        public void setMicFrame(String micFrame) {
            this.micFrame = micFrame;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPairChooseStatus(int pairChooseStatus) {
            this.pairChooseStatus = pairChooseStatus;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSelfEnabled(boolean selfEnabled) {
            this.selfEnabled = selfEnabled;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
