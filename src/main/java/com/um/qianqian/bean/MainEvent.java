/*
 * Bundles a tag with one payload: each constructor fills its payload (text, a push, a message, a
 * pack entry, a ZhuanYongBean or an EnterRoom) and leaves the others null. Only three constructors
 * turn a null tag into ""; the rest keep null, so getTag() can return null.
 */
package com.um.qianqian.bean;

public class MainEvent {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }



    private MyPackBean.DataBean dataBean;
    private String mMsg;
    private String tag;
    private PushBean pushBean;
    private MessageBean messageBean;
    private ZhuanYongBean zhuanYongBean;

    private EnterRoom enterRoom;

    /**
     * A fixed tag value; TAG_fabucheng.equals(getTag()) stays safe when the tag is null.
     */
    public static final String TAG_fabucheng = "fabucheng";


    public MainEvent(PushBean pushBean, String tag){
        this.pushBean = pushBean;
        this.tag = tag;
    }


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

    public String getTag() {
        return tag;
    }

    public ZhuanYongBean getZhuanYongBean() {
        return zhuanYongBean;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public MainEvent(ZhuanYongBean zhuanYongBean, String tag){
        this.zhuanYongBean = zhuanYongBean;
        this.tag = tag;
    }

    public MainEvent(String msg, String tag){
        mMsg = msg;
        this.tag = tag;
    }

    public MainEvent(String msg, String tag, String roomId){
        mMsg = msg;
        this.tag = tag;
        this.roomId = roomId;
    }

    /**
     * tag is still null here because no initialiser sets it, so new MainEvent("x") always ends
     * with tag "" and every payload null.
     */
    public MainEvent(String msg){
        mMsg = msg;
        if (tag == null){
            tag = "";
        }
    }

    public MainEvent(String msg, String tag, EnterRoom enterRoom){
        mMsg = msg;
        this.tag = tag;
        this.enterRoom = enterRoom;
        if (tag == null){
            this.tag = "";
        }
    }

    public MainEvent(MessageBean messageBean, String tag){
        this.messageBean = messageBean;
        this.tag = tag;
        if (tag == null){
            this.tag = "";
        }
    }

    public MainEvent(MyPackBean.DataBean dataBean, String tag){
        this.dataBean = dataBean;
        this.tag = tag;
    }


}
