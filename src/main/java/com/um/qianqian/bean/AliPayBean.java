/*
 * Mutable holder for one recharge payment's settings: user id, amount, activity id, channel, type
 * and a mode flag. Each value is read and written through plain getters and setters, with no
 * checks.
 */
package com.um.qianqian.bean;

public class AliPayBean{
    private String userId;;
    /**
     * Stored as a float, so decimal amounts such as 0.1 are kept only approximately; formatting or
     * comparing amounts should allow for that.
     */
    private float rechargeAmount;
    private Integer activityId;
    private String payChannel;
    private String payType;
    private boolean payMode;

    public Integer getActivityId() {
        return activityId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayType() {
        return payType;
    }

    public float getRechargeAmount() {
        return rechargeAmount;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isPayMode() {
        return payMode;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayMode(boolean payMode) {
        this.payMode = payMode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRechargeAmount(float rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
