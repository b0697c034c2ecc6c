package com.um.qianqian.bean.message;

public class MessageConversationEntity {

    private String[] userIdList;

    public String[] getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(String[] userIdList) {
        this.userIdList = userIdList;
    }
}
