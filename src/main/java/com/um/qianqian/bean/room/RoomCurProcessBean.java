/*
 * Models a response envelope of code, message and success flag around one DataBean, which
 * describes a room's current process: its active id, stage, status, countdown and timestamps.
 * Primitive fields default to 0 or false when not filled, and data stays null when absent, so
 * callers should check it before reading nested values. The timestamps are kept as raw Strings and
 * are not parsed here.
 */
package com.um.qianqian.bean.room;

public class RoomCurProcessBean {

    private int code;
    /**
     * Null unless set; getData returns this reference directly, so changes made through it affect
     * this bean.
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

    /**
     * Declared static so it can be created without an outer RoomCurProcessBean instance, which
     * lets a mapper instantiate it on its own.
     */
    public static class DataBean {

        private int activeId;
        /**
         * countdownTime is a long, unlike the int fields around it, so values beyond the int range
         * are not truncated; this class does not fix its unit.
         */
        private long countdownTime;
        private String createdAt;
        /**
         * currentTime is text, like createdAt and updatedAt, so any arithmetic with countdownTime
         * requires parsing it first.
         */
        private String currentTime;
        private int id;
        private String roomId;
        private int stage;
        private int status;
        private String updatedAt;

        public int getActiveId() {
            return activeId;
        }

        public long getCountdownTime() {
            return countdownTime;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public int getId() {
            return id;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getStage() {
            return stage;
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

        public void setCountdownTime(long countdownTime) {
            this.countdownTime = countdownTime;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
