/*
 * Stand-in for Tencent IM's V2TIMManager (the cloud IM SDK is not served here). The "cloud" is
 * in-memory and in-process: users log in by id, join and quit groups, send group custom messages and
 * one-to-one text messages, and keep conversations with unread counts. Listeners of the logged-in
 * user hear what others send; sendGroupCustomMessageAs/sendC2CTextMessageAs send as another user
 * (as that user's own client would); sendRESTCustomData is the IM server's REST push to a group for the
 * app's backend, sendC2CCustomMessageAs its point-to-point custom message from one user to another.
 * One-to-one messages are kept in both users' conversations (V2TIMMessageManager's history).
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_GROUP_NOT_FOUND = 10010;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();

    static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** group id -> member ids, in joining order */
    static final Map<String, List<String>> groups = new HashMap<>();
    /** user id -> (conversation id -> conversation) */
    static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    static final Map<String, Set<String>> blackLists = new HashMap<>();
    static final Map<String, Integer> receiveOpts = new HashMap<>();
    private static final AtomicLong ids = new AtomicLong();
    static String loginUser;

    final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    final List<V2TIMSimpleMsgListener> msgListeners = new ArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new ArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDS;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUPS;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                fail(callback, 70001, "userID or userSig is empty");
                return;
            }
            if (loginUser != null && !loginUser.equals(userID)) {
                for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onKickedOffline();
            }
            loginUser = userID;
            profile(userID);
        }
        for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onConnectSuccess();
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo me = profile(loginUser);
        if (info.nickName != null) me.nickName = info.nickName;
        if (info.faceUrl != null) me.faceUrl = info.faceUrl;
        me.gender = info.gender;
        for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onSelfInfoUpdated(me);
        if (callback != null) callback.onSuccess();
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> members;
        synchronized (V2TIMManager.class) {
            members = groups.computeIfAbsent(groupID, k -> new ArrayList<>());
            if (!members.contains(loginUser)) members.add(loginUser);
        }
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        List<String> members = groups.get(groupID);
        if (loginUser == null || members == null || !members.remove(loginUser)) {
            fail(callback, ERR_GROUP_NOT_FOUND, "not a member of group " + groupID);
            return;
        }
        if (callback != null) callback.onSuccess();
    }

    /** Sends bytes to a group; the members' clients hear them through onRecvGroupCustomMessage. */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (!groups.containsKey(groupID) || !groups.get(groupID).contains(loginUser)) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group " + groupID + " not joined");
            return null;
        }
        V2TIMMessage msg = sendGroupCustomMessageAs(loginUser, customData, groupID);
        if (callback != null) callback.onSuccess(msg);
        return msg.msgID;
    }

    /** What another member's client does when it sends to the group. */
    public static V2TIMMessage sendGroupCustomMessageAs(String senderID, byte[] customData, String groupID) {
        V2TIMMessage msg = message(senderID);
        msg.groupID = groupID;
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.data = customData;
        List<String> members = groups.get(groupID);
        if (loginUser != null && !loginUser.equals(senderID) && members != null && members.contains(loginUser)) {
            V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
            V2TIMUserFullInfo p = profile(senderID);
            sender.userID = senderID;
            sender.nickName = p.nickName;
            sender.faceUrl = p.faceUrl;
            for (V2TIMSimpleMsgListener l : new ArrayList<>(INSTANCE.msgListeners)) {
                l.onRecvGroupCustomMessage(msg.msgID, groupID, sender, customData);
            }
        }
        return msg;
    }

    /** What the IM server's REST API does for an app backend: the group's members hear the data through onReceiveRESTCustomData, on the main thread. */
    public static void sendRESTCustomData(String groupID, byte[] customData) {
        List<String> members = groups.get(groupID);
        if (loginUser == null || members == null || !members.contains(loginUser)) return;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (V2TIMGroupListener l : new ArrayList<>(INSTANCE.groupListeners)) l.onReceiveRESTCustomData(groupID, customData);
        });
    }

    /** A one-to-one text message from one user to another; both get the conversation, the receiver unread. */
    public static V2TIMMessage sendC2CTextMessageAs(String senderID, String text, String userID) {
        V2TIMMessage msg = message(senderID);
        msg.userID = userID;
        msg.text = text;
        if (blackLists.getOrDefault(userID, new HashSet<>()).contains(senderID)) return msg;
        V2TIMConversation mine = conversation(senderID, userID, true);
        mine.lastMessage = msg;
        V2TIMConversation theirs = conversation(userID, senderID, true);
        V2TIMMessage received = message(senderID);
        received.msgID = msg.msgID;
        received.userID = userID;
        received.text = text;
        received.self = false;
        theirs.lastMessage = received;
        theirs.unreadCount++;
        synchronized (V2TIMManager.class) {
            mine.messages.add(msg);
            theirs.messages.add(received);
        }
        if (userID.equals(loginUser)) {
            V2TIMUserInfo sender = sender(senderID);
            for (V2TIMSimpleMsgListener l : new ArrayList<>(INSTANCE.msgListeners)) l.onRecvC2CTextMessage(msg.msgID, sender, text);
            CONVERSATIONS.changed(theirs);
        } else if (senderID.equals(loginUser)) {
            CONVERSATIONS.changed(mine);
        }
        return msg;
    }

    /** The sender of a message as its receiver is told of it: id, nickname and face. */
    private static V2TIMUserInfo sender(String senderID) {
        V2TIMUserInfo sender = new V2TIMUserInfo();
        V2TIMUserFullInfo p = profile(senderID);
        sender.userID = senderID;
        sender.nickName = p.nickName;
        sender.faceUrl = p.faceUrl;
        return sender;
    }

    /**
     * A one-to-one custom message from one user to another (what the IM server's REST API sends for an
     * app backend, or the sender's own client); both get the conversation, the receiver unread, and a
     * receiver logged in here hears it through onRecvC2CCustomMessage; listeners hear on the main thread.
     */
    public static V2TIMMessage sendC2CCustomMessageAs(String senderID, byte[] customData, String userID) {
        V2TIMMessage msg = message(senderID);
        msg.userID = userID;
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.data = customData;
        if (blackLists.getOrDefault(userID, new HashSet<>()).contains(senderID)) return msg;
        V2TIMConversation mine = conversation(senderID, userID, true);
        V2TIMConversation theirs = conversation(userID, senderID, true);
        V2TIMMessage received = message(senderID);
        received.msgID = msg.msgID;
        received.userID = userID;
        received.customElem = msg.customElem;
        received.self = false;
        synchronized (V2TIMManager.class) {
            mine.lastMessage = msg;
            mine.messages.add(msg);
            theirs.lastMessage = received;
            theirs.unreadCount++;
            theirs.messages.add(received);
        }
        if (userID.equals(loginUser)) {
            V2TIMUserInfo sender = sender(senderID);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                for (V2TIMSimpleMsgListener l : new ArrayList<>(INSTANCE.msgListeners)) l.onRecvC2CCustomMessage(msg.msgID, sender, customData);
                CONVERSATIONS.changed(theirs);
            });
        } else if (senderID.equals(loginUser)) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> CONVERSATIONS.changed(mine));
        }
        return msg;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!msgListeners.contains(listener)) msgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (!groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    static V2TIMUserFullInfo profile(String userID) {
        synchronized (V2TIMManager.class) {
            return profiles.computeIfAbsent(userID, id -> {
                V2TIMUserFullInfo p = new V2TIMUserFullInfo();
                p.userID = id;
                p.nickName = id;
                p.faceUrl = "";
                return p;
            });
        }
    }

    static V2TIMConversation conversation(String owner, String peer, boolean create) {
        synchronized (V2TIMManager.class) {
            Map<String, V2TIMConversation> list = conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>());
            String id = "c2c_" + peer;
            V2TIMConversation c = list.get(id);
            if (c == null && create) {
                c = new V2TIMConversation();
                c.conversationID = id;
                c.userID = peer;
                V2TIMUserFullInfo p = profile(peer);
                c.showName = p.nickName;
                c.faceUrl = p.faceUrl;
                list.put(id, c);
            }
            return c;
        }
    }

    private static V2TIMMessage message(String senderID) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = "m" + ids.incrementAndGet();
        msg.sender = senderID;
        msg.nickName = profile(senderID).nickName;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.self = senderID.equals(loginUser);
        return msg;
    }

    static void fail(Object callback, int code, String desc) {
        if (callback instanceof V2TIMCallback) ((V2TIMCallback) callback).onError(code, desc);
        else if (callback instanceof V2TIMValueCallback) ((V2TIMValueCallback<?>) callback).onError(code, desc);
    }
}
