/*
 * Models a response with code, message and one DataBeanX record holding award count and type,
 * creation time and creating user, enable status, id, sign days and task type. Unlike the other
 * task beans it has no success flag and no @JSONField annotations, so JSON keys must match the
 * property names. Every number is a primitive int, so missing keys read as 0 rather than null, and
 * a real 0 cannot be told apart from an absent key.
 */
package com.um.qianqian.bean.task;

public class SigningBean {

    private int code;
    /**
     * Null until set; getData returns it directly, so check it before reading nested values.
     */
    private DataBeanX data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBeanX {

        private int awardCount;
        private int awardType;
        /**
         * createTime stays a raw String; nothing here parses or validates it.
         */
        private String createTime;
        private int createUserId;
        private int enableStatus;
        private int id;
        private int signDays;
        private int taskType;

        public int getAwardCount() {
            return awardCount;
        }

        public int getAwardType() {
            return awardType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getEnableStatus() {
            return enableStatus;
        }

        public int getId() {
            return id;
        }

        public int getSignDays() {
            return signDays;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setAwardCount(int awardCount) {
            this.awardCount = awardCount;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setEnableStatus(int enableStatus) {
            this.enableStatus = enableStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSignDays(int signDays) {
            this.signDays = signDays;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }
    }
}
