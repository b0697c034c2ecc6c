/*
 * Receives the outcome of MobileNetworkRequester.requestMobileNetwork. onUnavailable is called
 * only on the Lollipop-and-later path.
 */
package app.login.request;

import android.annotation.TargetApi;
import android.net.Network;
import android.os.Build;

public interface MobileNetworkCallback {
    /**
     * 获取强制走移动网络的Network，5.0以下为null
     *
     * @param network
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void onAvailable(Network network);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void onUnavailable();
}
