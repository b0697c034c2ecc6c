/*
 * Stand-in for RongCloud's RongIM (the RongCloud IM SDK is not served here). No RongCloud server: a
 * sent message is attached and reported sent, and kept in memory with the conversation it opens;
 * logout and clearing drop them. The user-info cache holds what the app refreshes.
 */
package io.rong.imkit;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, UserInfo> userInfos = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public synchronized Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (callback != null) callback.onAttached(message);
        if (message.getTargetId() == null || message.getTargetId().isEmpty() || message.getContent() == null) {
            if (callback != null) callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR);
            return message;
        }
        messages.add(message);
        conversations.put(message.getConversationType() + "/" + message.getTargetId(), Conversation.of(message));
        if (callback != null) callback.onSuccess(message);
        return message;
    }

    public synchronized void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed = false;
        for (int id : messageIds) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                if (m.getMessageId() == id && m.getConversationType() == type && targetId.equals(m.getTargetId())) removed |= messages.remove(i) != null;
            }
        }
        if (callback != null) callback.onSuccess(removed);
    }

    public synchronized void clearConversations(RongIMClient.UploadMediaCallback callback) {
        conversations.clear();
        messages.clear();
    }

    public synchronized void logout() {
        conversations.clear();
        messages.clear();
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        userInfos.put(userInfo.getUserId(), userInfo);
    }

    public synchronized List<Conversation> conversations() {
        return new ArrayList<>(conversations.values());
    }

    synchronized void removeConversation(Conversation.ConversationType type, String targetId) {
        conversations.remove(type + "/" + targetId);
    }

    synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
        return conversations.get(type + "/" + targetId);
    }
}
