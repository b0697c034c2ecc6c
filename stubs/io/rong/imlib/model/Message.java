// Stand-in for RongCloud's Message (the RongCloud IM SDK is not served): a message with its target and content.
package io.rong.imlib.model;

public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    private static int ids;

    int messageId;
    String targetId;
    Conversation.ConversationType conversationType;
    MessageContent content;
    MessageDirection messageDirection = MessageDirection.SEND;
    long sentTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        synchronized (Message.class) {
            m.messageId = ++ids;
        }
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        m.sentTime = System.currentTimeMillis();
        return m;
    }

    /** The copy that the target's client receives. */
    public static Message received(Message sent) {
        Message m = obtain(sent.targetId, sent.conversationType, sent.content);
        m.messageDirection = MessageDirection.RECEIVE;
        return m;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }
}
