// Stand-in for Tencent IM's V2TIMMessage (the cloud IM SDK is not served): a sent or received message
// (a text or a custom element), with its sender's id and nickname.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    String msgID;
    String sender;
    String nickName;
    String groupID;
    String userID;
    String text;
    V2TIMCustomElem customElem;
    long timestamp;
    boolean self;

    public String getMsgID() {
        return msgID;
    }

    /** Seconds, as the SDK gives them. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    /** The text of a text message, null for a custom one. */
    public V2TIMTextElem getTextElem() {
        if (text == null) return null;
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.text = text;
        return elem;
    }
}
