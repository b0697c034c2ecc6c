/*
 * Reports how a network switch attempt ended: available, timed out or failed.
 */
package cn.com.chinatelecom.account.api.network;

import android.net.Network;

public interface NetworkSwitchCallback {

    void onAvailable(Network network, long elapsedMillis);

    void onTimeout();

    void onFailed(long elapsedMillis);
}
