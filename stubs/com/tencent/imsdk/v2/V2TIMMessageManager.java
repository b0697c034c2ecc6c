// Stand-in for Tencent IM's V2TIMMessageManager (the cloud IM SDK is not served): receive options and
// history, in memory; a one-to-one chat's history comes newest first, as the SDK gives it.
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
            synchronized (V2TIMManager.class) {
                c.messages.clear();
            }
            c.lastMessage = null;
            c.unreadCount = 0;
        }
        if (callback != null) callback.onSuccess();
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation c = V2TIMManager.conversation(V2TIMManager.loginUser, userID, false);
        List<V2TIMMessage> list = new ArrayList<>();
        if (c != null) {
            synchronized (V2TIMManager.class) {
                int end = lastMsg == null ? c.messages.size() : c.messages.indexOf(lastMsg);
                for (int i = end - 1; i >= 0 && list.size() < count; i--) list.add(c.messages.get(i));
            }
        }
        callback.onSuccess(list);
    }
}
