// Stand-in for TUIKit's TUIMessageBean (TUIKit is not served): a chat message as the kit shows it, parsed by its subclass.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public abstract String onGetDisplayString();

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TUIReplyQuoteBean.class;
    }

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        onProcessMessage(v2TIMMessage);
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    /** The sender's user id. */
    public String getUserId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
