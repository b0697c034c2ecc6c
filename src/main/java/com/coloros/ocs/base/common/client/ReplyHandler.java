package com.coloros.ocs.base.common.client;

import android.os.Looper;

import com.coloros.ocs.base.common.BaseHandler;

/**
 * The handler that takes the business handler's replies (code 5: the listeners were told).
 */
class ReplyHandler extends BaseHandler {
    ReplyHandler(Looper looper) {
        super(looper);
    }
}
