// Stand-in for Tencent IM's V2TIMConversationManager (the cloud IM SDK is not served): the logged-in user's conversations, from V2TIMManager's in-memory cloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>(mine().values());
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + Math.max(count, 1));
        V2TIMConversationResult result = new V2TIMConversationResult();
        result.conversationList = new ArrayList<>(all.subList(from, to));
        result.nextSeq = to;
        result.finished = to >= all.size();
        callback.onSuccess(result);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().conversationListeners.remove(listener);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (V2TIMManager.loginUser == null || mine().remove(conversationID) == null) {
            V2TIMManager.fail(callback, 6013, "no conversation " + conversationID);
            return;
        }
        unreadChanged();
        if (callback != null) callback.onSuccess();
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation c = V2TIMManager.loginUser == null ? null : mine().get(conversationID);
        if (c == null) {
            V2TIMManager.fail(callback, 6013, "no conversation " + conversationID);
            return;
        }
        c.pinned = isPinned;
        changed(c);
        if (callback != null) callback.onSuccess();
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(total());
    }

    void changed(V2TIMConversation c) {
        for (V2TIMConversationListener l : new ArrayList<>(V2TIMManager.getInstance().conversationListeners)) {
            l.onConversationChanged(Collections.singletonList(c));
        }
        unreadChanged();
    }

    private void unreadChanged() {
        long total = total();
        for (V2TIMConversationListener l : new ArrayList<>(V2TIMManager.getInstance().conversationListeners)) {
            l.onTotalUnreadMessageCountChanged(total);
        }
    }

    private long total() {
        long total = 0;
        for (V2TIMConversation c : mine().values()) total += c.unreadCount;
        return total;
    }

    private Map<String, V2TIMConversation> mine() {
        synchronized (V2TIMManager.class) {
            return V2TIMManager.conversations.computeIfAbsent(V2TIMManager.loginUser, k -> new java.util.LinkedHashMap<>());
        }
    }
}
