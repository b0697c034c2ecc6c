// Stand-in for TUIKit's ErrorMessageConverter (TUIKit is not served): the text shown for an IM error.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        return msg == null || msg.isEmpty() ? "error " + code : msg;
    }
}
