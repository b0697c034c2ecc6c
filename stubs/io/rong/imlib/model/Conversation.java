// Stand-in for RongCloud's Conversation (the RongCloud IM SDK is not served): a conversation opened by a sent message.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM
    }

    ConversationType conversationType;
    String targetId;
    long sentTime;
    boolean top;
    Message latestMessage;

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The kit's title and portrait of a conversation: its target, as no user info comes from a server. */
    public String getConversationTitle() {
        return targetId;
    }

    public String getPortraitUrl() {
        return "";
    }

    public long getSentTime() {
        return sentTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public static Conversation of(Message message) {
        Conversation c = new Conversation();
        c.conversationType = message.conversationType;
        c.targetId = message.targetId;
        c.sentTime = message.sentTime;
        c.latestMessage = message;
        return c;
    }
}
