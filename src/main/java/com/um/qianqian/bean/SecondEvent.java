/*
 * Carries one message or payload object together with a String tag. Each constructor fills a
 * single payload field and leaves the others null, so a receiver must call the getter that matches
 * the constructor used. After construction only the tag can be changed.
 */
package com.um.qianqian.bean;

public class SecondEvent {
    public static final String TAG_fabucheng = "fabucheng";
    private MessageBean messageBean;
    private PushBean pushBean;
    private ZhuanYongBean zhuanYongBean;
    private MyPackBean.DataBean dataBean;
    private String tag;
    private String mMsg;
    private EnterRoom enterRoom;

    public SecondEvent(String msg) {
        mMsg = msg;

        // tag has not been assigned at this point, so the check is always true. A message-only
        // event therefore always gets an empty tag, never null.
        if (tag == null){
            tag = "";
        }
    }


    public SecondEvent(String msg,String tag,EnterRoom room) {
        mMsg = msg;
        this.tag = tag;
        enterRoom=room;

        // This tests the parameter: a null tag becomes "", so getTag on an event built this way
        // never returns null.
        if (tag == null){
            this.tag = "";
        }
    }

    public String getMsg() {
        return mMsg;
    }

    public MessageBean getMessageBean() {
        return messageBean;
    }

    public MyPackBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public SecondEvent(MessageBean messageBean, String tag) {
        this.messageBean = messageBean;
        this.tag = tag;

        if (tag == null){
            this.tag = "";
        }
    }

    /**
     * Unlike the single-String, three-argument and MessageBean constructors, this constructor and
     * the three below store tag as given. A null tag stays null, so callers of getTag must handle
     * null.
     */
    public SecondEvent(MyPackBean.DataBean dataBean, String tag) {
        this.dataBean = dataBean;
        this.tag = tag;
    }

    public SecondEvent(PushBean pushBean, String tag) {
        this.pushBean = pushBean;
        this.tag = tag;
    }

    public SecondEvent(ZhuanYongBean zhuanYongBean, String tag) {
        this.zhuanYongBean = zhuanYongBean;
        this.tag = tag;
    }

    public SecondEvent(String msg, String tag) {
        mMsg = msg;
        this.tag = tag;
    }

    public ZhuanYongBean getZhuanYongBean() {
        return zhuanYongBean;
    }

    public PushBean getPushBean() {
        return pushBean;
    }

    public EnterRoom getEnterRoom() {
        return enterRoom;
    }
}
