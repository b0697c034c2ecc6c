package com.coloros.ocs.base.common.client;

/**
 * Told when the client is connected and authenticated.
 */
public interface ConnectionListener {
    void onConnected();
}
