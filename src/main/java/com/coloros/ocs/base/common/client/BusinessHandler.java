/*
 * Forwards messages on the looper it is built with to listener callbacks. Code 100 calls the
 * connection listener and then sends a what-5 message to the reply handler. Code 101 passes an
 * ApiException built from arg1 to the result listener, or sends the same what-5 message when no
 * result listener is set.
 */
package com.coloros.ocs.base.common.client;

import android.os.Looper;
import android.os.Message;

import com.coloros.ocs.base.common.ApiException;
import com.coloros.ocs.base.common.BaseHandler;
import com.coloros.ocs.base.util.OcsLog;

class BusinessHandler extends BaseHandler {
    private final String tag = BusinessHandler.class.getSimpleName();
    private ReplyHandler replyHandler;

    /**
     * Package-visible and assigned from outside after construction; either listener may be null,
     * and handleMessage checks each before use.
     */
    ConnectionListener connectListener;
    ResultListener resultListener;

    BusinessHandler(Looper looper, ReplyHandler replyHandler) {
        super(looper);
        this.replyHandler = replyHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        OcsLog.debugTagged(tag, "business handler what " + String.valueOf(what));
        switch (what) {
            case 100:
                if (connectListener != null) {
                    connectListener.onConnected();
                }
                Message m = Message.obtain();
                m.what = 5;
                replyHandler.sendMessage(m);
                break;

            case 101:
                // arg1 becomes the ApiException argument unchanged.
                int errorVersion = msg.arg1;
                if (resultListener != null) {
                    resultListener.onResult(new ApiException((errorVersion)));
                } else {
                    Message message = Message.obtain();
                    message.what = 5;
                    replyHandler.sendMessage(message);
                }
                break;
        }
    }
}
