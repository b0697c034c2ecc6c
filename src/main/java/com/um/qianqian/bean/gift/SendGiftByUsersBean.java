/*
 * Holds a code, a message, a success flag and a list of DataBean records. Each record describes
 * one send from a sender to a receiver, with gift image and animation strings, levels, names, head
 * images, ids and a count. Both classes implement Serializable: their String and primitive fields
 * serialize directly, while the List and Object fields serialize only if the objects stored in
 * them do.
 */
package com.um.qianqian.bean.gift;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and data serialized under the old shape then fails to read.
 */
public class SendGiftByUsersBean implements Serializable{

    private int code;
    private String message;
    /**
     * Independent of code, so reading one tells the caller nothing about the other.
     */
    private boolean success;
    /**
     * Null until setData is called, and setData stores the caller's list by reference.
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

    public static class DataBean implements Serializable {

        /**
         * batterSvga, fullSvga and goodsShowGif are plain strings; nothing here checks their
         * format or that they are non-empty.
         */
        private String batterSvga;
        private String fullSvga;
        private String giftImage;
        /**
         * goodsLevel, receiverLevel and sendLevel are ints that default to 0, so a real 0 cannot
         * be told apart from a value that was never set.
         */
        private int goodsLevel;
        private String goodsShowGif;
        private String name;
        private String receiverHeadImage;
        private int receiverLevel;
        private String receiverName;
        /**
         * receiverUid and senderUid are typed Object, while receiverUserId and senderUserId are
         * int. The two kinds of id are kept separately and nothing here links them, so check the
         * runtime type of the Object ones before casting.
         */
        private Object receiverUid;
        private int receiverUserId;
        /**
         * Stored as a String here but as an int in SendGiftByUsersEntity, so moving it between the
         * two needs conversion. For example, "1024" becomes 1024 through Integer.parseInt, which
         * throws NumberFormatException on non-numeric text.
         */
        private String roomId;
        /**
         * Defaults to 0 when never set.
         */
        private int sendCount;
        private int sendLevel;
        private String senderHeadImage;
        private String senderName;
        private Object senderUid;
        private int senderUserId;
        /**
         * A long rather than an int, so ids above Integer.MAX_VALUE (2147483647) fit without
         * overflow.
         */
        private long userGiftLogId;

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

        public int getReceiverLevel() {
            return receiverLevel;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public Object getReceiverUid() {
            return receiverUid;
        }

        public int getReceiverUserId() {
            return receiverUserId;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getSendCount() {
            return sendCount;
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

        public Object getSenderUid() {
            return senderUid;
        }

        public int getSenderUserId() {
            return senderUserId;
        }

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

        public void setReceiverLevel(int receiverLevel) {
            this.receiverLevel = receiverLevel;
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

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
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
    }
}
