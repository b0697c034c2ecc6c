/*
 * Gets traffic onto the mobile network before an auth request. requestNetwork, for API 21 and
 * above, registers a ConnectivityManager callback and arms a 2500 ms main-thread timeout; the
 * finished flag is checked and set before availability, timeout or failure is passed to the
 * NetworkSwitchCallback, so later outcomes are dropped. probeRoute, for older versions, enables
 * the high-priority mobile feature by reflection and adds a host route on a shared pool thread,
 * then maps the result code onto the callback. unregister releases the callback registered by
 * requestNetwork.
 */
package cn.com.chinatelecom.account.api.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.com.chinatelecom.account.api.AccountManager;

import java.lang.reflect.Method;
import java.net.InetAddress;

public class NetworkRouteManager {


    private static final String TAG_NAME = "OooO0OO";
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by all instances; probe tasks are submitted without a delay, so no timeout is armed
     * for them.
     */
    private static final TaskExecutor probeExecutor = new TaskExecutor();
    private ConnectivityManager.NetworkCallback networkCallback;
    private Context context;
    /**
     * Read and written only through the synchronized markFinished and isFinished.
     */
    private boolean finished;

    public NetworkRouteManager(Context context) {
        this.context = context;
    }

    /**
     * Fires callback.onTimeout after 2500 ms unless availability or failure has already finished
     * the switch.
     */
    private void scheduleTimeout(final NetworkSwitchCallback callback) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinished()) {
                    if (null != callback) {
                        markFinished();
                        callback.onTimeout();
                    }
                }
            }
        }, 2500L);
    }

    public static int resolveIpv4(String host) {
        InetAddress inetAddress;
        try {
            inetAddress = InetAddress.getByName(host);
        } catch (Throwable t) {
            AccountManager.logWarn(TAG_NAME, "When InetAddress.getByName(),throws exception", t);
            return -1;
        }
        byte[] bytes = inetAddress.getAddress();
        int i = (bytes[3] & 0xff) << 24
                | (bytes[2] & 0xff) << 16
                | (bytes[1] & 0xff) << 8
                | (bytes[0] & 0xff);
        return i;
    }

    /**
     * Cuts at ':' before '/', so "host/p:8" first becomes "host/p" and then "host". A "://" at
     * index 0 is left in place because start must be above 0.
     */
    public static String extractHost(String url) {
        //strips scheme, port, path and query: http://host:123/path -> host
        String str = url;
        int slen = "://".length();
        int start = str.indexOf("://");
        if (start > 0) {
            str = str.substring(start + slen);
        }
        start = str.indexOf(':');
        if (start >= 0) {
            str = str.substring(0, start);
        }
        start = str.indexOf('/');
        if (start >= 0) {
            str = str.substring(0, start);
        }
        start = str.indexOf('?');
        if (start >= 0) {
            str = str.substring(0, start);
        }
        return str;
    }

    /**
     * Returns 0 when the route was added, -2 when requestRouteToHost returned false and -1 on any
     * exception; probeRoute maps these to onAvailable, onTimeout and onFailed.
     */
    private int routeToHost(String host) {
        boolean success;
        try {
            final Class ConnectivityManagerClass = Class.forName("android.net.ConnectivityManager");
            final ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo.State mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI).getState();
            // If the high-priority mobile type is not yet connected, it is enabled by reflection
            // and polled up to 5 times at 500 ms, about 2.5 s at most, before the route is
            // requested anyway.
            if (mobile.compareTo(NetworkInfo.State.CONNECTED) != 0) {
                final Method enableHIPRIMethod = ConnectivityManagerClass.getMethod("startUsingNetworkFeature",
                        int.class, String.class);
                enableHIPRIMethod.invoke(connectivityManager,
                        ConnectivityManager.TYPE_MOBILE, "enableHIPRI");

                try {
                    for (int i = 0; i < 5; i++) {
                        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI).getState().compareTo(
                                NetworkInfo.State.CONNECTED) == 0) {
                            break;
                        }

                        Thread.sleep(500);
                    }
                } catch (Throwable t2) {
                    AccountManager.logWarn(TAG_NAME, "STMN_V4", t2);
                }
            }

            int ipInt = resolveIpv4(extractHost(host));
            final Method requestRouteToHostMethod = ConnectivityManagerClass.getMethod("requestRouteToHost",
                    int.class, int.class);

            success = (boolean) (Boolean) requestRouteToHostMethod.invoke(connectivityManager,
                    ConnectivityManager.TYPE_MOBILE_HIPRI, ipInt);
            AccountManager.logInfo(TAG_NAME, "STMN_V4 ：" + success);
        } catch (Throwable t) {
            AccountManager.logWarn(TAG_NAME, "STMN_V4_T", t);
            return -1;
        }
        if (success) {
            return 0;
        }
        return -2;
    }

    private synchronized void markFinished() {
        this.finished = true;
    }

    private synchronized boolean isFinished() {
        return finished;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void unregister() {
        try {
            // Clearing the field after unregistering makes repeated calls do nothing.
            if (null != this.networkCallback) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                connectivityManager.unregisterNetworkCallback(this.networkCallback);
                this.networkCallback = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void requestNetwork(final NetworkSwitchCallback callback) {
        // startTime lets each callback report how long the switch took.
        final long startTime = System.currentTimeMillis();
        try {
            // Armed before registering, so a request that never resolves still ends in onTimeout.
            scheduleTimeout(callback);
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(12);
            builder.addTransportType(0);
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    if (!isFinished()) {
                        if (null != callback) {
                            markFinished();
                            callback.onAvailable(network, System.currentTimeMillis() - startTime);
                        }
                    }
                }
            };
            // Any exception here becomes onFailed, unless the timeout or availability has already
            // finished the switch.
            connectivityManager.requestNetwork(builder.build(), networkCallback);
        } catch (Throwable t) {
            //限制内部异常,直接回调失败
            if (!isFinished() && null != callback) {
                markFinished();
                callback.onFailed(System.currentTimeMillis() - startTime);
            }
        }
    }

    /**
     * Runs routeToHost on a shared pool with no timeout armed. onAvailable is called on that pool
     * thread with a null Network, and the other two callbacks are posted to the main thread.
     */
    public void probeRoute(final NetworkSwitchCallback callback, final String host) {
        // A DelayedTask with no delay, so onExecute runs directly on the pool thread.
        probeExecutor.submitTask(new DelayedTask() {
            @Override
            public void onExecute() {
                final long startTime = System.currentTimeMillis();
                final int code = routeToHost(host);
                if (code == 0) {
                    //成功,直接回调,免去切网延迟
                    callback.onAvailable(null, System.currentTimeMillis() - startTime);
                } else if (code == -1) {
                    //执行过程奔溃,直接告诉客户端
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(System.currentTimeMillis() - startTime);
                        }
                    });
                } else {
                    //切网失败,按超时回调
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onTimeout();
                        }
                    });
                }
            }
        });
    }

}
