/*
 * Holds a command id with one payload of ids, a stage, a status, timing values and timestamps,
 * each only stored and returned by its accessors with no checks.
 */
package com.um.qianqian.bean;

public class RestDataBean {

    private String cmdId;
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
     * int and long fields read 0 when unset while the Strings read null, so an unset stage and a
     * stage of 0 look the same.
     */
    public static class DataBean {
        private int activeId;
        /**
         * String here but long in RestCustomDataBean.DataBean; converting between them means
         * parsing that fails on text that is not numeric.
         */
        private String currentTime;
        private int stage;
        /**
         * long, so it can hold values beyond int's 2147483647; assigning it to an int drops the
         * high bits.
         */
        private long countdownTime;
        private String createdAt;
        private String roomId;
        private int id;
        private int status;
        private String updatedAt;

        public int getActiveId() {
            return activeId;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public int getStage() {
            return stage;
        }

        public long getCountdownTime() {
            return countdownTime;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setActiveId(int activeId) {
            this.activeId = activeId;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setCountdownTime(long countdownTime) {
            this.countdownTime = countdownTime;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
