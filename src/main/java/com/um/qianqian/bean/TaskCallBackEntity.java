/*
 * Pairs a task type code with a user id. The two-argument constructor sets both at once; the empty
 * one leaves both at 0 for the setters to fill.
 */
package com.um.qianqian.bean;

public class TaskCallBackEntity {
    private int taskType;
    private int userId;
    public TaskCallBackEntity(int taskType,int userId)
    {
        this.taskType = taskType;
        this.userId = userId;
    }
    public TaskCallBackEntity()
    {
    }
    public int getTaskType() {
        return taskType;
    }

    public int getUserId() {
        return userId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
