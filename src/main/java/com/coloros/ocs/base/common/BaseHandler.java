package com.coloros.ocs.base.common;

import android.os.Handler;
import android.os.Looper;

/**
 * The client's handlers, each bound to the looper it is given.
 */
public class BaseHandler extends Handler {
    public BaseHandler(Looper looper) {
        super(looper);
    }

    public BaseHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
