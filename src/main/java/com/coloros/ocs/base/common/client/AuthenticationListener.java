/*
 * Receives the service's authentication outcome over binder and forwards it to the owning
 * ServiceClient's eventHandler as a Message: what 1 carries the CapabilityInfo and what 2 carries
 * the error code. The handling therefore runs on that handler's looper, not on the calling thread.
 */
package com.coloros.ocs.base.common.client;

import android.os.Message;

import com.coloros.ocs.base.IAuthenticationListener;
import com.coloros.ocs.base.common.CapabilityInfo;
import com.coloros.ocs.base.util.OcsLog;

/**
 * authentication listener
 */

final class AuthenticationListener extends IAuthenticationListener.Stub {
    final ServiceClient client;

    AuthenticationListener(ServiceClient client) {
        this.client = client;
    }

    @Override
    public final void onError(int errorCode) {
        OcsLog.infoTagged(ServiceClient.logTag, "errorCode " + errorCode);
        Message message = Message.obtain();
        // Message 2 carries only the error code in arg1; no CapabilityInfo comes with a failure.
        message.what = 2;
        message.arg1 = errorCode;
        client.eventHandler.sendMessage(message);
    }

    @Override
    public final void onSuccess(CapabilityInfo info) {
        OcsLog.debugTagged(ServiceClient.logTag, "thread authenticate success");
        Message message = Message.obtain();
        // Message 1 carries the whole CapabilityInfo in obj.
        message.what = 1;
        message.obj = info;
        client.eventHandler.sendMessage(message);
    }
}
