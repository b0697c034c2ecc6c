/*
 * Stand-in for RongCloud's RongIM (the RongCloud IM SDK is not served here). No RongCloud server: a
 * sent message is attached and reported sent, and kept in memory with the conversation it opens;
 * logout and clearing drop them. The user-info cache holds what the app refreshes. No server issues
 * tokens either: the token of connect() names the user it connects, and a private message sent to that
 * user comes back to this client as received, through the app's MessageInterceptor; one sent to another
 * user waits for that user, as offline messages do, and arrives when they connect on this client.
 */
package io.rong.imkit;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Message> offline = new ArrayList<>();
    private final Map<String, UserInfo> userInfos = new HashMap<>();
    private String appKey;
    private String userId;
    private MessageInterceptor interceptor;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        INSTANCE.appKey = appKey;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (INSTANCE.appKey == null || token == null || token.isEmpty()) {
            callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            return;
        }
        INSTANCE.userId = token;
        callback.onSuccess(token);
        INSTANCE.receiveOffline();
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public synchronized Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (callback != null) callback.onAttached(message);
        if (message.getTargetId() == null || message.getTargetId().isEmpty() || message.getContent() == null) {
            if (callback != null) callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR);
            return message;
        }
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return message;
        messages.add(message);
        conversations.put(message.getConversationType() + "/" + message.getTargetId(), Conversation.of(message));
        if (callback != null) callback.onSuccess(message);
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            if (message.getTargetId().equals(userId)) receive(message, false);
            else offline.add(message);
        }
        return message;
    }

    private synchronized void receiveOffline() {
        List<Message> mine = new ArrayList<>();
        offline.removeIf(m -> m.getTargetId().equals(userId) && mine.add(m));
        for (Message m : mine) receive(m, true);
    }

    private void receive(Message sent, boolean wasOffline) {
        Message received = Message.received(sent);
        if (interceptor == null || !interceptor.interceptReceivedMessage(received, 0, false, wasOffline)) messages.add(received);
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
        userId = null;
        conversations.clear();
        messages.clear();
        offline.clear();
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
