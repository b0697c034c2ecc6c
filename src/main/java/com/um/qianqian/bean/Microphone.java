/*
 * Carries a response with an int code, a message, a success flag and a list of DataBean entries,
 * each describing one user and the mic state of one seat position. Every property is a private
 * field reached through a plain getter and setter that neither validate nor convert, except
 * isSelect, a public field read and written directly. code and success are stored independently,
 * so neither is derived from the other. Unset fields keep Java defaults: 0, false or null.
 */
package com.um.qianqian.bean;

import java.util.List;

public class Microphone {

    /**
     * A code of 0 is also what an unset response reports; nothing here ties any code value to the
     * success flag.
     */
    private int code;
    private String message;
    private boolean success;
    /**
     * Null until setData runs; getData hands back this same list object, not a copy.
     */
    private List<DataBean> data;


    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }



    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One seat entry holding user details, frame image strings, mic status codes and a seat
     * position. Besides the private fields with plain accessors, it has a public isSelect field,
     * false for each new entry, that callers read and write directly and that no accessor touches.
     */
    public static class DataBean {
        /**
         * uid and userId are separate int fields with separate accessors; setting one never
         * updates the other.
         */
        private int uid;

        private int position;

        /**
         * 用户身份
         * 1.管理　2.主持人  100.游客  101.用户  102.车主  103.消息通知  10001
         */
        private String userType;

        //头像框
        private String headFrame;
        //用麦框
        private String micFrame;
        private String micFrameSlogans;
        //用讲话框
        private String micVoiceFrame;

        private int userId;
        private String nickname;
        private String headImgUrl;
        private int sex;
        private int level;
        private boolean enabled;
        private boolean micEnabled;
        //开麦状态 1:开麦 2:闭麦
        private int userMicStatus;
        private String roomId;
        //麦位值
        private long giftMagnetValue;

        //用户开麦权限（0：不允许使用 1：允许使用）
        private int userMicAbleStatus;
        //用麦配对选麦状态（0：非配对房 1：配对房允许使用 2：配对房不允许使用）
        private int pairChooseStatus;
        //麦位开启状态（0：不允许使用 1：允许使用）
        private int seatMicAbleStatus;

        /**
         * The capitalised name is reached through getIndexl and setIndexl; it defaults to 0, and
         * no code here links it to position.
         */
        private int Indexl;

        public int getIndexl() {
            return Indexl;
        }

        public void setIndexl(int indexl) {
            // No this. prefix is needed, because the parameter indexl differs in case from the
            // field Indexl, and Java treats the two as distinct names.
            Indexl = indexl;
        }

        /**
         * The field is a long, so values past 2147483647 fit without overflow.
         */
        public long getGiftMagnetValue() {
            return giftMagnetValue;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getLevel() {
            return level;
        }

        public String getMicFrame() {
            return micFrame;
        }

        public String getMicFrameSlogans() {
            return micFrameSlogans;
        }

        public String getMicVoiceFrame() {
            return micVoiceFrame;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Reads 0 when unset, which the field's listed codes map to a non-paired room, so a
         * missing value and an explicit 0 look the same.
         */
        public int getPairChooseStatus() {
            return pairChooseStatus;
        }

        public int getPosition() {
            return position;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getSeatMicAbleStatus() {
            return seatMicAbleStatus;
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

        /**
         * Reads 0 when unset, which the listed codes map to "not allowed", so a missing value
         * looks the same as a denial; getSeatMicAbleStatus behaves the same way.
         */
        public int getUserMicAbleStatus() {
            return userMicAbleStatus;
        }

        /**
         * An unset entry reports 0, which is neither of the two listed states (1 open, 2 closed).
         */
        public int getUserMicStatus() {
            return userMicStatus;
        }

        /**
         * Held as a String even though the listed identity codes are numbers, so comparisons must
         * be made on text, such as "100" rather than 100.
         */
        public String getUserType() {
            return userType;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isMicEnabled() {
            return micEnabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setGiftMagnetValue(long giftMagnetValue) {
            this.giftMagnetValue = giftMagnetValue;
        }

        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMicEnabled(boolean micEnabled) {
            this.micEnabled = micEnabled;
        }

        public void setMicFrame(String micFrame) {
            this.micFrame = micFrame;
        }

        public void setMicFrameSlogans(String micFrameSlogans) {
            this.micFrameSlogans = micFrameSlogans;
        }

        public void setMicVoiceFrame(String micVoiceFrame) {
            this.micVoiceFrame = micVoiceFrame;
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

        public void setSeatMicAbleStatus(int seatMicAbleStatus) {
            this.seatMicAbleStatus = seatMicAbleStatus;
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

        public void setUserMicAbleStatus(int userMicAbleStatus) {
            this.userMicAbleStatus = userMicAbleStatus;
        }

        public void setUserMicStatus(int userMicStatus) {
            this.userMicStatus = userMicStatus;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        //单项选中
        public boolean isSelect = false;
    }
}
