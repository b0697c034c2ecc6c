package com.coloros.ocs.base.common.client;

import android.os.Message;
import android.os.RemoteException;

import com.coloros.ocs.base.common.CapabilityInfo;
import com.coloros.ocs.base.common.ErrorCodes;
import com.coloros.ocs.base.util.OcsLog;

/**
 * A service client's events on its looper: 1 authenticated (a CapabilityInfo), 2 authentication
 * failed (arg1 the code), 3 authenticate now, 4 reconnected, 5 the listeners were told.
 */
class ServiceEventHandler extends ReplyHandler {
    private static final String PROTOCOL_VERSION = "1.0.1";
    private final ServiceClient<?> client;

    private ServiceEventHandler(ServiceClient<?> client) {
        super(client.getLooper());
        this.client = client;
    }

    static ServiceEventHandler create(ServiceClient<?> client) {
        return new ServiceEventHandler(client);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                client.capabilityInfo = (CapabilityInfo) msg.obj;
                // ServiceClient's CONNECTED
                client.connectionState = 1;
                int code = client.capabilityInfo.getAuthResult().getErrorCode();
                if (code == ErrorCodes.AUTHENTICATED) {
                    client.ensureHandler(null);
                    client.handler.sendEmptyMessage(100);
                } else {
                    client.handleAuthFailure(code);
                }
                client.handleQueuedTasks();
                break;
            case 2:
                client.capabilityInfo = ServiceClient.createErrorCapability(msg.arg1);
                client.handleAuthFailure(msg.arg1);
                client.handleQueuedTasks();
                break;
            case 3:
                try {
                    client.serviceBroker.handleAuthentication(client.getClientName(), PROTOCOL_VERSION,
                            new AuthenticationListener(client));
                } catch (RemoteException e) {
                    OcsLog.errorTagged(ServiceClient.logTag, "authenticate " + e);
                    obtainMessage(2, ErrorCodes.SERVICE_UNAVAILABLE, 0).sendToTarget();
                }
                break;
            case 4:
                client.onReconnected();
                break;
            case 5:
                // A client whose authentication failed answers the requests it queued with its code
                // and is handed back to its manager, so later requests fail at once; an
                // authenticated one releases the binding.
                if (client.capabilityInfo != null && client.capabilityInfo.getAuthResult() != null
                        && client.capabilityInfo.getAuthResult().getErrorCode() != ErrorCodes.AUTHENTICATED) {
                    client.handleQueuedTasks();
                    if (client.connectionCallback != null) {
                        client.connectionCallback.onConnected();
                    }
                } else {
                    client.disconnectService();
                }
                break;
            default:
                break;
        }
    }
}
