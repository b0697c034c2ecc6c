/*
 * Holds a result with a code, a message, a success flag and one nested DataBean that pairs a
 * hasRoom flag with an optional RoomInfoBean. RoomInfoBean carries many room settings: boolean
 * switches ending in Ind, string identifiers and dates, and int counters. Every accessor reads or
 * overwrites a single field with no parsing, validation or copying. A caller goes through getData,
 * then getRoomInfo, null-checking each step. Unset booleans read false, ints 0 and strings null.
 */
package com.um.qianqian.bean;

public class GetmyroomBean {

    private int code;
    /**
     * Null until setData is called, so getData().isHasRoom() on an unfilled instance throws
     * NullPointerException.
     */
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

    public static class DataBean {

        /**
         * hasRoom and roomInfo are stored independently: nothing here forces roomInfo to be
         * non-null when hasRoom is true, or null when it is false, so readers should null-check
         * roomInfo either way.
         */
        private boolean hasRoom;
        private RoomInfoBean roomInfo;

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public boolean isHasRoom() {
            return hasRoom;
        }

        public void setHasRoom(boolean hasRoom) {
            this.hasRoom = hasRoom;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        /**
         * Boolean fields ending in Ind are read through is-prefixed getters (isPkInd), while all
         * others use get-prefixed getters. A new field must follow the same pattern to match.
         */
        public static class RoomInfoBean {

            /**
             * Every Ind field is a primitive boolean, so an unset flag reads false and cannot be
             * told apart from one explicitly set to false.
             */
            private boolean afkInd;
            private boolean closeGiftEffectInd;
            private boolean closeHeadsetInd;
            /**
             * createdAt and updatedAt are kept as Strings; comparing or formatting them requires
             * the caller to parse them.
             */
            private String createdAt;
            private boolean freeMicInd;
            /**
             * hot and ranking are plain ints stored as given; no method here recalculates or
             * bounds them.
             */
            private int hot;
            /**
             * id is an int while roomId and roomPid are Strings; they are separate fields, and
             * nothing here derives one from another.
             */
            private int id;
            /**
             * microphone is an int read back unchanged; no range is checked on set.
             */
            private int microphone;
            /**
             * passwordInd and roomPass are set separately, so a true flag with a null roomPass, or
             * the reverse, is possible and readers should check both.
             */
            private boolean passwordInd;
            /**
             * pkInd and pkMode are independent; pkMode can hold a value while pkInd is false.
             */
            private boolean pkInd;
            private String pkMode;
            private boolean playNumInd;
            private boolean popularInd;
            private boolean prohibitSoundInd;
            private int ranking;
            private boolean recommendInd;
            /**
             * roomBackground is an int while roomCover is a String; each is returned exactly as
             * last set.
             */
            private int roomBackground;
            private String roomClass;
            private String roomCover;
            private String roomId;
            private String roomIntro;
            private String roomName;
            /**
             * Stored and returned by getRoomPass as the same String reference, with no
             * transformation in either direction.
             */
            private String roomPass;
            private String roomPid;
            private boolean roomPrivacyInd;
            /**
             * roomStatus, roomType and roomClass are Strings, so checks against them must use
             * equals rather than ==.
             */
            private String roomStatus;
            private String roomType;
            private String roomWelcome;
            private boolean screenTabooInd;
            private boolean secretChatInd;
            /**
             * superUidInd is a boolean stored apart from uid; setting one does not change the
             * other.
             */
            private boolean superUidInd;
            /**
             * topStartDate and topEndDate are unparsed Strings, and topInd is set on its own;
             * nothing here checks that the current time falls between the two dates.
             */
            private String topEndDate;
            private boolean topInd;
            private String topStartDate;
            private int uid;
            private String updatedAt;
            private boolean weekStarInd;

            public String getCreatedAt() {
                return createdAt;
            }

            public int getHot() {
                return hot;
            }

            public int getId() {
                return id;
            }

            public int getMicrophone() {
                return microphone;
            }

            public String getPkMode() {
                return pkMode;
            }

            public int getRanking() {
                return ranking;
            }

            public int getRoomBackground() {
                return roomBackground;
            }

            public String getRoomClass() {
                return roomClass;
            }

            public String getRoomCover() {
                return roomCover;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRoomIntro() {
                return roomIntro;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomPass() {
                return roomPass;
            }

            public String getRoomPid() {
                return roomPid;
            }

            public String getRoomStatus() {
                return roomStatus;
            }

            public String getRoomType() {
                return roomType;
            }

            public String getRoomWelcome() {
                return roomWelcome;
            }

            public String getTopEndDate() {
                return topEndDate;
            }

            public String getTopStartDate() {
                return topStartDate;
            }

            public int getUid() {
                return uid;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            /**
             * The is-prefixed getters below return the Ind flags unchanged; each reads false until
             * its setter has run.
             */
            public boolean isAfkInd() {
                return afkInd;
            }

            public boolean isCloseGiftEffectInd() {
                return closeGiftEffectInd;
            }

            public boolean isCloseHeadsetInd() {
                return closeHeadsetInd;
            }

            public boolean isFreeMicInd() {
                return freeMicInd;
            }

            public boolean isPasswordInd() {
                return passwordInd;
            }

            public boolean isPkInd() {
                return pkInd;
            }

            public boolean isPlayNumInd() {
                return playNumInd;
            }

            public boolean isPopularInd() {
                return popularInd;
            }

            public boolean isProhibitSoundInd() {
                return prohibitSoundInd;
            }

            public boolean isRecommendInd() {
                return recommendInd;
            }

            public boolean isRoomPrivacyInd() {
                return roomPrivacyInd;
            }

            public boolean isScreenTabooInd() {
                return screenTabooInd;
            }

            public boolean isSecretChatInd() {
                return secretChatInd;
            }

            public boolean isSuperUidInd() {
                return superUidInd;
            }

            public boolean isTopInd() {
                return topInd;
            }

            public boolean isWeekStarInd() {
                return weekStarInd;
            }

            /**
             * Setters below overwrite one field each and check nothing, so callers can leave the
             * object in any combination of flag and value fields.
             */
            public void setAfkInd(boolean afkInd) {
                this.afkInd = afkInd;
            }

            public void setCloseGiftEffectInd(boolean closeGiftEffectInd) {
                this.closeGiftEffectInd = closeGiftEffectInd;
            }

            public void setCloseHeadsetInd(boolean closeHeadsetInd) {
                this.closeHeadsetInd = closeHeadsetInd;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setFreeMicInd(boolean freeMicInd) {
                this.freeMicInd = freeMicInd;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMicrophone(int microphone) {
                this.microphone = microphone;
            }

            public void setPasswordInd(boolean passwordInd) {
                this.passwordInd = passwordInd;
            }

            public void setPkInd(boolean pkInd) {
                this.pkInd = pkInd;
            }

            public void setPkMode(String pkMode) {
                this.pkMode = pkMode;
            }

            public void setPlayNumInd(boolean playNumInd) {
                this.playNumInd = playNumInd;
            }

            public void setPopularInd(boolean popularInd) {
                this.popularInd = popularInd;
            }

            public void setProhibitSoundInd(boolean prohibitSoundInd) {
                this.prohibitSoundInd = prohibitSoundInd;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setRecommendInd(boolean recommendInd) {
                this.recommendInd = recommendInd;
            }

            public void setRoomBackground(int roomBackground) {
                this.roomBackground = roomBackground;
            }

            public void setRoomClass(String roomClass) {
                this.roomClass = roomClass;
            }

            public void setRoomCover(String roomCover) {
                this.roomCover = roomCover;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setRoomIntro(String roomIntro) {
                this.roomIntro = roomIntro;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setRoomPass(String roomPass) {
                this.roomPass = roomPass;
            }

            public void setRoomPid(String roomPid) {
                this.roomPid = roomPid;
            }

            public void setRoomPrivacyInd(boolean roomPrivacyInd) {
                this.roomPrivacyInd = roomPrivacyInd;
            }

            public void setRoomStatus(String roomStatus) {
                this.roomStatus = roomStatus;
            }

            public void setRoomType(String roomType) {
                this.roomType = roomType;
            }

            public void setRoomWelcome(String roomWelcome) {
                this.roomWelcome = roomWelcome;
            }

            public void setScreenTabooInd(boolean screenTabooInd) {
                this.screenTabooInd = screenTabooInd;
            }

            public void setSecretChatInd(boolean secretChatInd) {
                this.secretChatInd = secretChatInd;
            }

            public void setSuperUidInd(boolean superUidInd) {
                this.superUidInd = superUidInd;
            }

            /**
             * Accepts any String, including null or an empty one; the value is not compared with
             * topStartDate.
             */
            public void setTopEndDate(String topEndDate) {
                this.topEndDate = topEndDate;
            }

            public void setTopInd(boolean topInd) {
                this.topInd = topInd;
            }

            public void setTopStartDate(String topStartDate) {
                this.topStartDate = topStartDate;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setWeekStarInd(boolean weekStarInd) {
                this.weekStarInd = weekStarInd;
            }
        }
    }
}
