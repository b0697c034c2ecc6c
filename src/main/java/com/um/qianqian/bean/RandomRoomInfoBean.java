/*
 * Holds a result envelope made of a code, message and success flag, plus one nested DataBean
 * carrying a long list of room attributes. Both classes are plain mutable holders: each getter
 * returns its field as stored, and each setter overwrites exactly one field, with no validation,
 * defaults or links between fields. Both implement Serializable, so a populated
 * RandomRoomInfoBean, including its nested data, can be passed through Java serialization. Nothing
 * here orders calls; fields may be set in any order, and a field that is never set stays null.
 */
package com.um.qianqian.bean;

import java.io.Serializable;

/**
 * Every field is a wrapper or reference type, so each one starts as null. Unboxing an unset code
 * or success into a primitive throws NullPointerException.
 */
public class RandomRoomInfoBean implements Serializable {

    private Integer code;
    private String message;
    /**
     * success is a Boolean, not a boolean. A test such as if (bean.getSuccess()) throws when it
     * was never set, while Boolean.TRUE.equals(bean.getSuccess()) treats null as false.
     */
    private Boolean success;
    /**
     * data is null until setData runs, so callers reading room fields through getData() must check
     * it first.
     */
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, DataBean can be created without an outer instance. It must stay Serializable,
     * because serializing a RandomRoomInfoBean whose data is non-null also writes this object.
     */
    public static class DataBean implements Serializable {

        private Integer id;
        private Integer uid;
        private String roomId;
        private String roomType;
        /**
         * The Boolean flags from pkInd onward each have three states: true, false, and null when
         * unset. No flag is checked against another field, so passwordInd and roomPass are stored
         * independently.
         */
        private Boolean pkInd;
        private Boolean weekStarInd;
        private Boolean closeHeadsetInd;
        private Boolean popularInd;
        /**
         * hot is stored as given: negative, zero or null are all accepted without a check.
         */
        private Integer hot;
        private String roomPid;
        private String roomCover;
        private String backgroundImg;
        private Integer roomBackground;
        private String roomName;
        private String roomStatus;
        private String roomWelcome;
        /**
         * roomPass is typed Object, so any value is accepted. If the bean is written with Java
         * serialization and this value's class is not Serializable, the write fails with
         * NotSerializableException.
         */
        private Object roomPass;
        private String pkMode;
        /**
         * ranking and microphone, like hot, have no bounds or null checks.
         */
        private Integer ranking;
        private Boolean recommendInd;
        private Boolean freeMicInd;
        private Integer microphone;
        private Boolean passwordInd;
        private Boolean secretChatInd;
        private Boolean roomPrivacyInd;
        private Boolean screenTabooInd;
        private Boolean playNumInd;
        private String roomIntro;
        private Boolean prohibitSoundInd;
        private String roomClass;
        private Boolean topInd;
        private Boolean closeGiftEffectInd;
        private Boolean superUidInd;
        /**
         * The date fields are plain Strings that nothing here parses or compares. Their format is
         * whatever the setter received, and topStartDate is never checked to fall before
         * topEndDate.
         */
        private String topStartDate;
        private String topEndDate;
        private String createdAt;
        private String updatedAt;
        /**
         * unionId is typed Object like roomPass, so the same serialization rule applies to
         * whatever value it holds.
         */
        private Object unionId;

        /**
         * Getters return the stored value directly, with no default substituted for null.
         */
        public Integer getId() {
            return id;
        }

        public Integer getUid() {
            return uid;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomType() {
            return roomType;
        }

        public Boolean getPkInd() {
            return pkInd;
        }

        public Boolean getWeekStarInd() {
            return weekStarInd;
        }

        public Boolean getCloseHeadsetInd() {
            return closeHeadsetInd;
        }

        public Boolean getPopularInd() {
            return popularInd;
        }

        public Integer getHot() {
            return hot;
        }

        public String getRoomPid() {
            return roomPid;
        }

        public String getRoomCover() {
            return roomCover;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public Integer getRoomBackground() {
            return roomBackground;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        public String getRoomWelcome() {
            return roomWelcome;
        }

        /**
         * Callers get an Object back and must cast it; casting to a type the stored value does not
         * have throws ClassCastException.
         */
        public Object getRoomPass() {
            return roomPass;
        }

        public String getPkMode() {
            return pkMode;
        }

        public Integer getRanking() {
            return ranking;
        }

        public Boolean getRecommendInd() {
            return recommendInd;
        }

        public Boolean getFreeMicInd() {
            return freeMicInd;
        }

        public Integer getMicrophone() {
            return microphone;
        }

        public Boolean getPasswordInd() {
            return passwordInd;
        }

        public Boolean getSecretChatInd() {
            return secretChatInd;
        }

        public Boolean getRoomPrivacyInd() {
            return roomPrivacyInd;
        }

        public Boolean getScreenTabooInd() {
            return screenTabooInd;
        }

        public Boolean getPlayNumInd() {
            return playNumInd;
        }

        public String getRoomIntro() {
            return roomIntro;
        }

        public Boolean getProhibitSoundInd() {
            return prohibitSoundInd;
        }

        public Boolean getTopInd() {
            return topInd;
        }

        public Boolean getCloseGiftEffectInd() {
            return closeGiftEffectInd;
        }

        public Boolean getSuperUidInd() {
            return superUidInd;
        }

        public String getTopStartDate() {
            return topStartDate;
        }

        public String getTopEndDate() {
            return topEndDate;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public Object getUnionId() {
            return unionId;
        }

        /**
         * Setters accept null and overwrite the previous value without any check, and none of them
         * changes another field.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public void setPkInd(Boolean pkInd) {
            this.pkInd = pkInd;
        }

        public void setWeekStarInd(Boolean weekStarInd) {
            this.weekStarInd = weekStarInd;
        }

        public void setCloseHeadsetInd(Boolean closeHeadsetInd) {
            this.closeHeadsetInd = closeHeadsetInd;
        }

        public void setPopularInd(Boolean popularInd) {
            this.popularInd = popularInd;
        }

        public void setHot(Integer hot) {
            this.hot = hot;
        }

        public void setRoomPid(String roomPid) {
            this.roomPid = roomPid;
        }

        public void setRoomCover(String roomCover) {
            this.roomCover = roomCover;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setRoomBackground(Integer roomBackground) {
            this.roomBackground = roomBackground;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomStatus(String roomStatus) {
            this.roomStatus = roomStatus;
        }

        public void setRoomWelcome(String roomWelcome) {
            this.roomWelcome = roomWelcome;
        }

        /**
         * The reference is kept as passed, with no copy. A mutable object given here is therefore
         * shared with the caller, and later changes the caller makes to it show through
         * getRoomPass.
         */
        public void setRoomPass(Object roomPass) {
            this.roomPass = roomPass;
        }

        public void setPkMode(String pkMode) {
            this.pkMode = pkMode;
        }

        public void setRanking(Integer ranking) {
            this.ranking = ranking;
        }

        public void setRecommendInd(Boolean recommendInd) {
            this.recommendInd = recommendInd;
        }

        public void setFreeMicInd(Boolean freeMicInd) {
            this.freeMicInd = freeMicInd;
        }

        public void setMicrophone(Integer microphone) {
            this.microphone = microphone;
        }

        public void setPasswordInd(Boolean passwordInd) {
            this.passwordInd = passwordInd;
        }

        public void setSecretChatInd(Boolean secretChatInd) {
            this.secretChatInd = secretChatInd;
        }

        public void setRoomPrivacyInd(Boolean roomPrivacyInd) {
            this.roomPrivacyInd = roomPrivacyInd;
        }

        public void setScreenTabooInd(Boolean screenTabooInd) {
            this.screenTabooInd = screenTabooInd;
        }

        public void setPlayNumInd(Boolean playNumInd) {
            this.playNumInd = playNumInd;
        }

        public void setRoomIntro(String roomIntro) {
            this.roomIntro = roomIntro;
        }

        public void setProhibitSoundInd(Boolean prohibitSoundInd) {
            this.prohibitSoundInd = prohibitSoundInd;
        }

        public void setTopInd(Boolean topInd) {
            this.topInd = topInd;
        }

        public void setCloseGiftEffectInd(Boolean closeGiftEffectInd) {
            this.closeGiftEffectInd = closeGiftEffectInd;
        }

        public void setSuperUidInd(Boolean superUidInd) {
            this.superUidInd = superUidInd;
        }

        public void setTopStartDate(String topStartDate) {
            this.topStartDate = topStartDate;
        }

        public void setTopEndDate(String topEndDate) {
            this.topEndDate = topEndDate;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUnionId(Object unionId) {
            this.unionId = unionId;
        }

        /**
         * These accessors sit after the others but still follow the getRoomClass/setRoomClass
         * pattern that matches the roomClass field. Code that binds by bean property name
         * therefore finds them like any other property.
         */
        public String getRoomClass() {
            return roomClass;
        }

        public void setRoomClass(String roomClass) {
            this.roomClass = roomClass;
        }
    }
}
