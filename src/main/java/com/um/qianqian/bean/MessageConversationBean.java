package com.um.qianqian.bean;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

/**
 * A member of the room's IM group with the seat status used to sort the online list.
 */
public class MessageConversationBean {
    private V2TIMGroupMemberFullInfo v2TIMConversation;
    private int userStatus;

    public MessageConversationBean(V2TIMGroupMemberFullInfo v2TIMConversation, int userStatus) {
        this.v2TIMConversation = v2TIMConversation;
        this.userStatus = userStatus;
    }

    public V2TIMGroupMemberFullInfo getV2TIMConversation() {
        return v2TIMConversation;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
