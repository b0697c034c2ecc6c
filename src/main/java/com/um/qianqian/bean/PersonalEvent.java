/*
 * Bundles one payload object or a message string with a tag and an optional room id; the
 * constructor used decides which payload is filled, and the other payload fields stay null. Only
 * tag and roomId have setters, so the payload is fixed once the event is built.
 */
package com.um.qianqian.bean;

public class PersonalEvent {
    /**
     * Constant that callers can pass as the tag argument.
     */
    public static final String TAG_fabucheng = "fabucheng";

    private EnterRoom enterRoom;
    private PushBean pushBean;
    private MyPackBean.DataBean dataBean;
    private ZhuanYongBean zhuanYongBean;
    private MessageBean messageBean;
    private String mMsg;
    private String tag;
    private String roomId;
    private String page;

    public MyPackBean.DataBean getDataBean() {
        return dataBean;
    }

    public EnterRoom getEnterRoom() {
        return enterRoom;
    }

    public MessageBean getMessageBean() {
        return messageBean;
    }

    public String getMsg() {
        return mMsg;
    }

    public PushBean getPushBean() {
        return pushBean;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTag() {
        return tag;
    }

    public ZhuanYongBean getZhuanYongBean() {
        return zhuanYongBean;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public PersonalEvent(PushBean pushBean, String tag) {
        this.pushBean = pushBean;
        this.tag = tag;
    }

    public PersonalEvent(MyPackBean.DataBean dataBean, String tag) {
        this.dataBean = dataBean;
        this.tag = tag;
    }

    public PersonalEvent(ZhuanYongBean zhuanYongBean, String tag) {
        this.zhuanYongBean = zhuanYongBean;
        this.tag = tag;
    }

    public PersonalEvent(String mMsg, String tag) {
        this.mMsg = mMsg;
        this.tag = tag;
    }

    public PersonalEvent(String mMsg, String tag, String roomId) {
        this.mMsg = mMsg;
        this.tag = tag;
        this.roomId = roomId;
    }

    /**
     * tag is still unset when it is tested, so this constructor always ends with tag set to the
     * empty string.
     */
    public PersonalEvent(String mMsg) {
        this.mMsg = mMsg;
        if (tag == null) {
            tag = "";
        }
    }

    /**
     * The test reads the parameter, which shadows the field, so a null tag argument becomes the
     * empty string; the first five constructors keep a null tag as null.
     */
    public PersonalEvent(String mMsg, String tag, EnterRoom enterRoom) {
        this.mMsg = mMsg;
        this.tag = tag;
        this.enterRoom = enterRoom;
        if (tag == null) {
            this.tag = "";
        }
    }

    public PersonalEvent(MessageBean messageBean, String tag) {
        this.messageBean = messageBean;
        this.tag = tag;
        if (tag == null) {
            this.tag = "";
        }
    }

}
