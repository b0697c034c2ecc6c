/*
 * Models a response envelope: a numeric code, a success flag, a message and, in data, a list of
 * gift-sending records. CustomGiftMessageBean builds this shape by hand by wrapping a gift list
 * string as {"code":1,"data":...}, and then parses it. From the result it reads only the first
 * record's name, sendCount, senderName and senderUserId. Every field is a plain value with a
 * getter and setter and no validation.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;
import java.util.List;

public class SendUsersBean implements Serializable {
    /**
     * The wrapper that CustomGiftMessageBean builds sets this to 1. That wrapper has no success or
     * message keys, so those two fields keep their defaults of false and null there.
     */
    private int  code;
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the list itself. It is null when the parsed JSON had no data key or had a null data
     * value, which is why callers check for null and for size before calling get(0).
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declared after its accessors. The placement changes nothing for Java or for a field-based
     * JSON parser, and each element describes one gift send between two users.
     */
    private List<DataBean> data;

    /**
     * One gift-send record. CustomGiftMessageBean reads name, sendCount, senderName and
     * senderUserId from the first record in the list.
     */
    public static class DataBean {

        public String getBatterSvga() {
            return batterSvga;
        }

        public String getFullSvga() {
            return fullSvga;
        }

        public String getGiftImage() {
            return giftImage;
        }

        public int getGoodsLevel() {
            return goodsLevel;
        }

        public String getGoodsShowGif() {
            return goodsShowGif;
        }

        public String getName() {
            return name;
        }

        public String getReceiverHeadImage() {
            return receiverHeadImage;
        }

        public String getReceiverName() {
            return receiverName;
        }

        /**
         * Typed Object, so it holds whatever type the JSON parser produced for this value, and
         * callers must check the runtime type before casting.
         */
        public Object getReceiverUid() {
            return receiverUid;
        }

        public int getReceiverUserId() {
            return receiverUserId;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getSendLevel() {
            return sendLevel;
        }

        public String getSenderHeadImage() {
            return senderHeadImage;
        }

        public String getSenderName() {
            return senderName;
        }

        /**
         * Same Object typing as receiverUid: inspect the runtime type before using it.
         */
        public Object getSenderUid() {
            return senderUid;
        }

        public int getSenderUserId() {
            return senderUserId;
        }

        /**
         * A long, unlike the other IDs, so values beyond the int range still fit.
         */
        public long getUserGiftLogId() {
            return userGiftLogId;
        }

        public void setBatterSvga(String batterSvga) {
            this.batterSvga = batterSvga;
        }

        public void setFullSvga(String fullSvga) {
            this.fullSvga = fullSvga;
        }

        public void setGiftImage(String giftImage) {
            this.giftImage = giftImage;
        }

        public void setGoodsLevel(int goodsLevel) {
            this.goodsLevel = goodsLevel;
        }

        public void setGoodsShowGif(String goodsShowGif) {
            this.goodsShowGif = goodsShowGif;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReceiverHeadImage(String receiverHeadImage) {
            this.receiverHeadImage = receiverHeadImage;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverUid(Object receiverUid) {
            this.receiverUid = receiverUid;
        }

        public void setReceiverUserId(int receiverUserId) {
            this.receiverUserId = receiverUserId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSendLevel(int sendLevel) {
            this.sendLevel = sendLevel;
        }

        public void setSenderHeadImage(String senderHeadImage) {
            this.senderHeadImage = senderHeadImage;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setSenderUid(Object senderUid) {
            this.senderUid = senderUid;
        }

        public void setSenderUserId(int senderUserId) {
            this.senderUserId = senderUserId;
        }

        public void setUserGiftLogId(long userGiftLogId) {
            this.userGiftLogId = userGiftLogId;
        }

        /**
         * Number of gifts in this send. CustomGiftMessageBean prints it after a multiplication
         * sign, so 3 renders as ×3.
         */
        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        private int sendCount;

        private String batterSvga;
        private String fullSvga;
        private String giftImage;
        private int goodsLevel;
        private String goodsShowGif;
        private String name;
        private String receiverHeadImage;
        private int receiverLevel;
        private String receiverName;
        private Object receiverUid;
        private int receiverUserId;
        private String roomId;
        private int sendLevel;
        private String senderHeadImage;
        private String senderName;
        private Object senderUid;
        private int senderUserId;
        private long userGiftLogId;

        public int getReceiverLevel() {
            return receiverLevel;
        }

        public void setReceiverLevel(int receiverLevel) {
            this.receiverLevel = receiverLevel;
        }

    }
}
