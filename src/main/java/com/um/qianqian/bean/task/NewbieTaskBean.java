/*
 * Maps a JSON response of code, message, success and a list of task entries onto boxed fields
 * through fastjson's @JSONField names. Each DataDTO entry describes one task: its id, name, image,
 * type, flag, status, award count and type, and a per-user task id. Because the types are boxed,
 * keys missing from the JSON stay null rather than zero, so callers must handle null.
 */
package com.um.qianqian.bean.task;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class NewbieTaskBean {

    @JSONField(name = "code")
    private Integer code;
    @JSONField(name = "message")
    private String message;
    @JSONField(name = "success")
    private Boolean success;
    @JSONField(name = "data")
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns a boxed Boolean, so it can be null when the key is absent; unboxing it in a
     * condition then throws NullPointerException.
     */
    public Boolean isSuccess() {
        return success;
    }

    public List<DataDTO> getData() {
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

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable{

        @JSONField(name = "awardCount")
        private Integer awardCount;
        @JSONField(name = "awardType")
        private Integer awardType;

        @JSONField(name = "taskFlag")
        private Integer taskFlag;
        /**
         * taskId is a Long while the other numeric keys are Integer, so ids beyond the int range
         * still fit.
         */
        @JSONField(name = "taskId")
        private Long taskId;
        @JSONField(name = "taskStatus")
        private Integer taskStatus;
        @JSONField(name = "taskType")
        private Integer taskType;
        @JSONField(name = "taskName")
        private String taskName;
        @JSONField(name = "taskImage")
        private String taskImage;
        /**
         * Declared as Object, so it holds whatever value type the parser produces for that key,
         * and callers must check the type before casting.
         */
        @JSONField(name = "userTaskId")
        private Object userTaskId;

        public Integer getAwardCount() {
            return awardCount;
        }

        public Integer getAwardType() {
            return awardType;
        }


        public Integer getTaskFlag() {
            return taskFlag;
        }

        public Long getTaskId() {
            return taskId;
        }

        /**
         * Returns int from the Integer field, so the unboxing throws NullPointerException when
         * taskStatus was never set.
         */
        public int getTaskStatus() {
            return taskStatus;
        }

        public Integer getTaskType() {
            return taskType;
        }

        public Object getUserTaskId() {
            return userTaskId;
        }

        public void setAwardCount(Integer awardCount) {
            this.awardCount = awardCount;
        }

        public void setAwardType(Integer awardType) {
            this.awardType = awardType;
        }


        public void setTaskFlag(Integer taskFlag) {
            this.taskFlag = taskFlag;
        }

        public void setTaskId(Long taskId) {
            this.taskId = taskId;
        }

        public void setTaskStatus(Integer taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskType(Integer taskType) {
            this.taskType = taskType;
        }

        public void setUserTaskId(Object userTaskId) {
            this.userTaskId = userTaskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskImage() {
            return taskImage;
        }

        public void setTaskImage(String taskImage) {
            this.taskImage = taskImage;
        }
    }
}
