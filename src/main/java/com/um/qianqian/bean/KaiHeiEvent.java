package com.um.qianqian.bean;

/**
 * EventBus event for the team-up room (room type 16); carries the same tags as FirstEvent.
 */
public class KaiHeiEvent {
    private String mMsg;
    private String tag;
    private String roomId;
    private MessageBean messageBean;

    public KaiHeiEvent(String msg, String tag) {
        mMsg = msg;
        this.tag = tag;
    }

    public KaiHeiEvent(String msg, String tag, String roomId) {
        mMsg = msg;
        this.tag = tag;
        this.roomId = roomId;
    }

    public KaiHeiEvent(MessageBean messageBean, String tag) {
        this.messageBean = messageBean;
        this.tag = tag;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getTag() {
        return tag;
    }

    public String getRoomId() {
        return roomId;
    }

    public MessageBean getMessageBean() {
        return messageBean;
    }
}
