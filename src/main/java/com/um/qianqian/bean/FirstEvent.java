package com.um.qianqian.bean;

/**
 * EventBus event: a tag and one payload (a text, a MessageBean, a PushBean, an EnterRoom or a MyPackBean.DataBean).
 */
public class FirstEvent {
    private String mMsg;
    private String tag;
    private String roomId;
    private MessageBean messageBean;
    private PushBean pushBean;
    private EnterRoom enterRoom;
    private MyPackBean.DataBean dataBean;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public FirstEvent(String msg, String tag) {
        mMsg = msg;
        this.tag = tag;
    }

    public FirstEvent(String msg, String tag, String roomId) {
        mMsg = msg;
        this.tag = tag;
        this.roomId = roomId;
    }

    public FirstEvent(String msg, String tag, EnterRoom room) {
        mMsg = msg;
        this.tag = tag;
        enterRoom = room;
    }

    public FirstEvent(MessageBean messageBean, String tag) {
        this.messageBean = messageBean;
        this.tag = tag;
    }

    public FirstEvent(PushBean pushBean, String tag) {
        this.pushBean = pushBean;
        this.tag = tag;
    }

    public FirstEvent(MyPackBean.DataBean dataBean, String tag) {
        this.dataBean = dataBean;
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

    public PushBean getPushBean() {
        return pushBean;
    }

    public EnterRoom getEnterRoom() {
        return enterRoom;
    }

    public MyPackBean.DataBean getDataBean() {
        return dataBean;
    }
}
