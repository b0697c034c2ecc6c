// Stand-in for Tencent IM's V2TIMMessageManager (the cloud IM SDK is not served): receive options and history, in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        List<V2TIMReceiveMessageOptInfo> list = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMReceiveMessageOptInfo info = new V2TIMReceiveMessageOptInfo();
            info.userID = id;
            info.c2CReceiveMessageOpt = V2TIMManager.receiveOpts.getOrDefault(V2TIMManager.loginUser + ">" + id, 0);
            list.add(info);
        }
        callback.onSuccess(list);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        for (String id : userIDList) V2TIMManager.receiveOpts.put(V2TIMManager.loginUser + ">" + id, opt);
        if (callback != null) callback.onSuccess();
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        V2TIMConversation c = V2TIMManager.loginUser == null ? null : V2TIMManager.conversation(V2TIMManager.loginUser, userID, false);
        if (c != null) {
            c.lastMessage = null;
            c.unreadCount = 0;
        }
        if (callback != null) callback.onSuccess();
    }
}
