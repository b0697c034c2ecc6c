/*
 * Process-wide singleton that asks Android for a cellular network with internet access and reports
 * the outcome to waiting listeners. Callers go through acquireNetwork: the first waiting caller
 * registers a NetworkCallback, and callers arriving while that request is pending only join the
 * listener list. Once onAvailable caches the network, later callers are answered at once until
 * release clears the cache, the callback and the listeners. Each notifyListeners call answers
 * every waiting listener once and then empties the list. Methods that touch this shared state are
 * synchronized on the instance; the timeout comes from the platform on API 26+ and from a Timer on
 * older versions.
 */
package app.device.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 请求指定网络
 */
public class MobileNetworkRequester {

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile MobileNetworkRequester instance;
    private Network network = null;
    private ConnectivityManager.NetworkCallback networkCallback = null;
    private ConnectivityManager connectivityManager = null;
    private List<NetworkListener> listeners = null;
    private Timer timeoutTimer = null;

    public static MobileNetworkRequester getInstance() {
        if (instance == null) {
            synchronized (MobileNetworkRequester.class) {
                if (instance == null) {
                    instance = new MobileNetworkRequester();
                }
            }
        }
        return instance;
    }

    private MobileNetworkRequester() {
        listeners = new ArrayList<>();
    }

    @TargetApi(21)
    private synchronized void requestNetwork(final Context context, NetworkListener listener) {

        // A cached network answers the caller straight away without adding it to the listener
        // list.
        if (network != null) {
            listener.onNetworkResult(true, network);
            return;
        }

        addListener(listener);

        // After the add, a size of 2 or more means a request is already pending, so this caller
        // just waits for it; when this is the only listener, a new request is built even if a
        // callback object already exists.
        if (null != networkCallback && listeners.size() >= 2) {
            return;
        }

        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkRequest.Builder builder = new NetworkRequest.Builder();

            // The request asks for cellular transport plus internet capability, so the system can
            // provide mobile data even while Wi-Fi is the default network.
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

            NetworkRequest request = builder.build();

            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network net) {
                    super.onAvailable(net);
                    SdkLog.logInfo("Network onAvailable");
                    // The network is cached before listeners are notified, so any requestNetwork
                    // call from now on returns immediately.
                    network = net;
                    notifyListeners(true, net);

                    try {
                        // A null NetworkInfo throws here and is caught below; it affects only the
                        // APN name, not the result already delivered.
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        String extra = networkInfo.getExtraInfo();

                        SdkLog.logInfo("APN:" + networkInfo.toString());
                        if (!TextUtils.isEmpty(extra)) {
                            SdkConfig.setApnName(extra);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLost(Network net) {
                    super.onLost(net);

                    SdkLog.logInfo("Network onLost");

                    // Losing the network releases everything without notifying anyone, and any
                    // listeners still waiting are dropped by release.
                    release();
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();

                    SdkLog.logInfo("Network onUnavailable");

                    // On API 26+ this fires when the timeout passed to requestNetwork expires.
                    notifyListeners(false, null);

                    release();
                }
            };

            // The wait is 3000 ms unless the SDK timeout is below 3000: with the default 5000 it
            // stays 3000, and after setTimeout(2500) it becomes 2000.
            int timeout = 3000;

            if (SdkConfig.getTimeout() < 3000) {
                timeout = 2000;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectivityManager.requestNetwork(request, networkCallback, timeout);
            } else {
                // On older versions the Timer only reports failure; the request stays registered,
                // so a network arriving later is still cached and passed to whoever is waiting
                // then.
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        notifyListeners(false, null);
                    }
                }, timeout);

                connectivityManager.requestNetwork(request, networkCallback);
            }

        } catch (Exception e) {
            e.printStackTrace();

            // Any exception while building or registering the request is reported to all waiting
            // listeners as a failure.
            notifyListeners(false, null);
        }
    }

    private synchronized void addListener(NetworkListener listener) {
        try {
            listeners.add(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void notifyListeners(boolean result, Network net) {
        try {
            // Cancelling the timer on every notification stops a pending timeout from reporting a
            // second result on older versions.
            if (null != timeoutTimer) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            for (NetworkListener listener : listeners) {
                listener.onNetworkResult(result, net);
            }
            listeners.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void acquireNetwork(Context context, String url, NetworkListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestNetwork(context, listener);
        } else {
            // Below API 21 no network can be requested, so success is reported with a null
            // network.
            listener.onNetworkResult(true, null);
        }
    }

    /**
     * Public reset: after it, the next acquireNetwork builds and registers a fresh request.
     */
    public synchronized void release() {
        try {
            if (null != timeoutTimer) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (null != connectivityManager && null != networkCallback) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            }

            connectivityManager = null;
            networkCallback = null;
            network = null;
            listeners.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface NetworkListener {
        void onNetworkResult(boolean success, Network network);
    }
}
