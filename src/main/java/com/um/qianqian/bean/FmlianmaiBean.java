/*
 * Pairs a command identifier string with one nested DataBean describing a single record keyed by
 * room, user and caller identifiers plus several time fields. Every accessor only reads or
 * overwrites one field. Until setData runs, getData returns null.
 */
package com.um.qianqian.bean;

public class FmlianmaiBean {
    private String cmdId;
    private DataBean data;

    public String getCmdId() {
        return cmdId;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field except status is a String, including linkDuration and the four time fields, so
     * arithmetic or comparison needs parsing by the caller. status reads 0 until set, which cannot
     * be told apart from an explicit 0.
     */
    public static class DataBean {

        private String beginTime;
        private String callTime;
        private String callerId;
        private String createTime;
        private String linkDuration;
        private String micLinkId;
        private String roomId;
        private int status;
        private String updateTime;
        private String userId;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getCallTime() {
            return callTime;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }

        public String getCallerId() {
            return callerId;
        }

        public void setCallerId(String callerId) {
            this.callerId = callerId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLinkDuration() {
            return linkDuration;
        }

        public void setLinkDuration(String linkDuration) {
            this.linkDuration = linkDuration;
        }

        public String getMicLinkId() {
            return micLinkId;
        }

        public void setMicLinkId(String micLinkId) {
            this.micLinkId = micLinkId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
