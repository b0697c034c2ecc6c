/*
 * Callback that ImUtils.sendTextMsg uses to report a successfully sent message.
 */
package com.um.qianqian.utils.im;

import io.rong.imlib.model.Message;

public interface MessageCallBack {
    void success(Message message);
}
