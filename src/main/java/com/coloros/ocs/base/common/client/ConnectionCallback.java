package com.coloros.ocs.base.common.client;

/**
 * Told by a client when its connection is made, or when binding the service failed for good.
 */
public abstract class ConnectionCallback {
    public abstract void onConnected();

    public void onFailed() {
    }
}
