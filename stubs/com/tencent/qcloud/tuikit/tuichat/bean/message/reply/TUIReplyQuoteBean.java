// Stand-in for TUIKit's TUIReplyQuoteBean (TUIKit is not served): how a replied-to message is quoted.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class TUIReplyQuoteBean {
}
