/*
 * Wraps one NotifyMessageBean given to the constructor; with no setter, the reference cannot be
 * replaced after construction.
 */
package com.um.qianqian.bean;

/**
 * description:  消息通知广播
 */

public class NotifyMsgEvent {

    private NotifyMessageBean notifyMessageBean;

    public NotifyMsgEvent(NotifyMessageBean event) {
        this.notifyMessageBean = event;
    }

    public NotifyMessageBean getNotifyMessageBean() {
        return notifyMessageBean;
    }
}
