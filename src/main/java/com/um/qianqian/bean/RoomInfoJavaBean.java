/*
 * Holds room details as three nested plain objects: an outer wrapper with an int code, a String
 * message and a DataBean, which in turn carries a RoomInfoBean plus five untyped lists and a flag.
 * None of the classes has logic beyond storing and returning fields, so nothing is validated,
 * defaulted or kept consistent between fields. Ints start at 0, booleans at false and references
 * at null until a setter runs. Callers reach room settings by chaining getData().getRoomInfo(),
 * and either step can return null if it was never set. Setters store the reference they are given,
 * so later changes the caller makes to a passed list show through the bean.
 */
package com.um.qianqian.bean;

import java.util.List;

/**
 * Unlike the beans in RoomIsBean, this class and its nested classes do not implement Serializable,
 * so instances cannot go through Java object serialization as they stand.
 */
public class RoomInfoJavaBean {

    /**
     * The number is carried as given; no value is interpreted or checked here.
     */
    private int code;
    /**
     * Null until setData runs, so getData().getRoomInfo() throws NullPointerException on a wrapper
     * that was never filled.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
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

    /**
     * Static nested, so it can be created without an outer instance; the outer object only links
     * to it through its data field.
     */
    public static class DataBean {

        private RoomInfoBean roomInfo;
        /**
         * These lists use a wildcard element type, so readers get elements back as Object and must
         * cast them, and nothing but null can be added through these references.
         */
        private List<?> admin;
        private List<?> ranks;
        private List<?> guest;
        private List<?> host;
        private List<?> waits;
        /**
         * Kept apart from RoomInfoBean.passwordInd and roomPass; no code here derives one from the
         * others, so whoever fills the bean must set each.
         */
        private boolean needPassInd;

        public List<?> getAdmin() {
            return admin;
        }

        public List<?> getGuest() {
            return guest;
        }

        public List<?> getHost() {
            return host;
        }

        public List<?> getRanks() {
            return ranks;
        }

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public List<?> getWaits() {
            return waits;
        }

        /**
         * The is-prefix getter gives the bean property the name needPassInd, matching the field.
         */
        public boolean isNeedPassInd() {
            return needPassInd;
        }

        /**
         * Stores the caller's list without copying it, so the same list is shared by the caller
         * and this bean; the other list setters behave the same way.
         */
        public void setAdmin(List<?> admin) {
            this.admin = admin;
        }

        public void setGuest(List<?> guest) {
            this.guest = guest;
        }

        public void setHost(List<?> host) {
            this.host = host;
        }

        public void setNeedPassInd(boolean needPassInd) {
            this.needPassInd = needPassInd;
        }

        public void setRanks(List<?> ranks) {
            this.ranks = ranks;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        public void setWaits(List<?> waits) {
            this.waits = waits;
        }

        /**
         * Static nested like DataBean; every field is independent, and no setter updates or checks
         * any other field.
         */
        public static class RoomInfoBean {

            private String roomWelcome;
            private String roomName;
            private int microphone;
            /**
             * createdAt, updatedAt, topStartDate and topEndDate are raw strings that are never
             * parsed, so any ordering or range check has to be done by the reader.
             */
            private String createdAt;
            private String roomClass;
            private String pkMode;
            private String roomIntro;
            private int id;
            private int ranking;
            /**
             * Nothing ties passwordInd to roomPass: the flag can be true while roomPass is null or
             * empty, and the reverse.
             */
            private boolean passwordInd;
            private int hot;
            private String roomPass;
            private String roomId;
            private String updatedAt;
            /**
             * topInd is not compared with topStartDate or topEndDate, so the flag is returned as
             * stored whatever the current date is.
             */
            private boolean topInd;
            private boolean popularInd;
            /**
             * An int, unlike roomCover which is a String; the number is passed through without any
             * range check.
             */
            private int roomBackground;
            private boolean pkInd;
            private String topStartDate;
            private String topEndDate;
            private boolean recommendInd;
            private boolean freeMicInd;    //是否自由上麦 true -是 ， false - 否
            private boolean afkInd;        //是否允许挂机 true -挂机 ， false - 否
            private boolean prohibitSoundInd;  //是否允许发主播语音 true - 不可以 ， false - 否
            private String roomPid;      //父房间id
            private String roomCover;       //房间封面
            /**
             * Any string is accepted, so values other than public and private are stored
             * unchanged, and roomPrivacyInd is not derived from this field.
             */
            private String roomType;    //房间类型 public公开 private私密
            /**
             * A String here, while RoomIsBean.DataBean keeps roomStatus as an int, so values from
             * the two beans need converting before they can be compared.
             */
            private String roomStatus;    //房间状态 start 开启 stop 关闭
            /**
             * Primitive, so an owner that was never set reads as 0 rather than null.
             */
            private int uid;  //房主id

            /**
             * These eight flags default to false, so an object filled without them reads as every
             * switch being off.
             */
            private boolean closeGiftEffectInd;  //关闭礼物特效
            private boolean closeHeadsetInd;  //关闭头饰
            private boolean secretChatInd;  //禁止私聊
            private boolean screenTabooInd;  //屏幕禁言
            private boolean roomPrivacyInd;  //房间私密
            private boolean playNumInd;  //参与人数
            private boolean weekStarInd;  //周星
            private boolean superUidInd;  //不踢

            public boolean isCloseGiftEffectInd() {
                return closeGiftEffectInd;
            }

            public void setCloseGiftEffectInd(boolean closeGiftEffectInd) {
                this.closeGiftEffectInd = closeGiftEffectInd;
            }

            public boolean isCloseHeadsetInd() {
                return closeHeadsetInd;
            }

            public void setCloseHeadsetInd(boolean closeHeadsetInd) {
                this.closeHeadsetInd = closeHeadsetInd;
            }

            public boolean isSecretChatInd() {
                return secretChatInd;
            }

            public void setSecretChatInd(boolean secretChatInd) {
                this.secretChatInd = secretChatInd;
            }

            public boolean isScreenTabooInd() {
                return screenTabooInd;
            }

            public void setScreenTabooInd(boolean screenTabooInd) {
                this.screenTabooInd = screenTabooInd;
            }

            public boolean isRoomPrivacyInd() {
                return roomPrivacyInd;
            }

            public void setRoomPrivacyInd(boolean roomPrivacyInd) {
                this.roomPrivacyInd = roomPrivacyInd;
            }

            public boolean isPlayNumInd() {
                return playNumInd;
            }

            public void setPlayNumInd(boolean playNumInd) {
                this.playNumInd = playNumInd;
            }

            public boolean isWeekStarInd() {
                return weekStarInd;
            }

            public void setWeekStarInd(boolean weekStarInd) {
                this.weekStarInd = weekStarInd;
            }

            public boolean isSuperUidInd() {
                return superUidInd;
            }

            public void setSuperUidInd(boolean superUidInd) {
                this.superUidInd = superUidInd;
            }

            public boolean isProhibitSoundInd() {
                return prohibitSoundInd;
            }

            public void setProhibitSoundInd(boolean prohibitSoundInd) {
                this.prohibitSoundInd = prohibitSoundInd;
            }

            public boolean isAfkInd() {
                return afkInd;
            }

            public void setAfkInd(boolean afkInd) {
                this.afkInd = afkInd;
            }

            public boolean isFreeMicInd() {
                return freeMicInd;
            }

            public void setFreeMicInd(boolean freeMicInd) {
                this.freeMicInd = freeMicInd;
            }

            public String getRoomCover() {
                return roomCover;
            }

            public void setRoomCover(String roomCover) {
                this.roomCover = roomCover;
            }

            public String getRoomPid() {
                return roomPid;
            }

            public void setRoomPid(String roomPid) {
                this.roomPid = roomPid;
            }

            public boolean isRecommendInd() {
                return recommendInd;
            }

            public void setRecommendInd(boolean recommendInd) {
                this.recommendInd = recommendInd;
            }

            public boolean isPkInd() {
                return pkInd;
            }

            public void setPkInd(boolean pkInd) {
                this.pkInd = pkInd;
            }

            public String getTopStartDate() {
                return topStartDate;
            }

            public void setTopStartDate(String topStartDate) {
                this.topStartDate = topStartDate;
            }

            public String getTopEndDate() {
                return topEndDate;
            }

            public void setTopEndDate(String topEndDate) {
                this.topEndDate = topEndDate;
            }

            public int getRoomBackground() {
                return roomBackground;
            }

            public void setRoomBackground(int roomBackground) {
                this.roomBackground = roomBackground;
            }

            public String getRoomWelcome() {
                return roomWelcome;
            }

            public String getRoomName() {
                return roomName;
            }

            public int getMicrophone() {
                return microphone;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getRoomClass() {
                return roomClass;
            }

            public String getPkMode() {
                return pkMode;
            }

            public String getRoomIntro() {
                return roomIntro;
            }

            /**
             * id is an int while roomId is a String; they are separate fields and neither is
             * computed from the other.
             */
            public int getId() {
                return id;
            }

            public int getRanking() {
                return ranking;
            }

            public boolean isPasswordInd() {
                return passwordInd;
            }

            public int getHot() {
                return hot;
            }

            public String getRoomPass() {
                return roomPass;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public boolean isTopInd() {
                return topInd;
            }

            public boolean isPopularInd() {
                return popularInd;
            }

            public void setRoomWelcome(String roomWelcome) {
                this.roomWelcome = roomWelcome;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setMicrophone(int microphone) {
                this.microphone = microphone;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setRoomClass(String roomClass) {
                this.roomClass = roomClass;
            }

            public void setPkMode(String pkMode) {
                this.pkMode = pkMode;
            }

            public void setRoomIntro(String roomIntro) {
                this.roomIntro = roomIntro;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setPasswordInd(boolean passwordInd) {
                this.passwordInd = passwordInd;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public void setRoomPass(String roomPass) {
                this.roomPass = roomPass;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setTopInd(boolean topInd) {
                this.topInd = topInd;
            }

            public void setPopularInd(boolean popularInd) {
                this.popularInd = popularInd;
            }

            public String getRoomType() {
                return roomType;
            }

            public void setRoomType(String roomType) {
                this.roomType = roomType;
            }

            public String getRoomStatus() {
                return roomStatus;
            }

            public void setRoomStatus(String roomStatus) {
                this.roomStatus = roomStatus;
            }

            public int getUid() {
                return uid;
            }

            /**
             * Like every setter in these classes it assigns without checks, so a zero or negative
             * value is kept as given.
             */
            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
