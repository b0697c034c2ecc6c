/*
 * Pairs a message type string with a list of PushBean.DataBean entries; nothing is validated, and
 * both stay null until their setters run.
 */
package com.um.qianqian.bean;

import java.util.List;

public class BigGiftBean {

    private String messageType;
    private List<PushBean.DataBean> userInfo;

    public String getMessageType() {
        return messageType;
    }

    public List<PushBean.DataBean> getUserInfo() {
        return userInfo;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setUserInfo(List<PushBean.DataBean> userInfo) {
        this.userInfo = userInfo;
    }
}
