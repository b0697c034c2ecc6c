/*
 * A singleton that hands callers a cellular network through MobileNetworkCallback. Below Android
 * 5.0 it calls the deprecated startUsingNetworkFeature through reflection and then polls the HIPRI
 * state. From 5.0 on it uses ConnectivityManager.requestNetwork. There the last granted Network is
 * reused while no loss has been reported and it still has cellular transport; otherwise the old
 * callback is unregistered and a new request is filed. releaseNetwork unregisters the callback and
 * clears the cached network, forcing a fresh request next time.
 */
package app.login.request;

import app.login.util.Logger;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.GlobalExceptionHandler;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo.State;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;

/**
 * Obtains a cellular-only Network so traffic can use mobile data even while Wi-Fi is up. The
 * granted network and its callback are kept between calls. The application context is stored.
 */
public class MobileNetworkRequester {

    /**
     * volatile so double-checked locking publishes a fully built instance.
     */
    private static volatile MobileNetworkRequester instance;
    private Context context;
    private ConnectivityManager connectivityManager;

    private Network network;
    private NetworkCallback networkCallback;
    /**
     * Starts true, so the first request always registers a callback. onAvailable sets it false;
     * onLost and onUnavailable set it true.
     */
    private boolean lost = true;

    public static MobileNetworkRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (MobileNetworkRequester.class) {
                if (instance == null) {
                    instance = new MobileNetworkRequester(context);
                }
            }
        }
        return instance;
    }

    private MobileNetworkRequester(Context context) {
        this.context = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void requestMobileNetwork(final MobileNetworkCallback mobileCallback) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // A null callback fails at once with OTHER_ERROR.
        if (mobileCallback == null) {
            throw ErrorCodes.OTHER_ERROR.setMsg("mobileCallback不可为空");
        } else if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {

            try {
                //过时的使用移动数据的方法
                Method startUsingNetworkFeature = connectivityManager.getClass().getMethod("startUsingNetworkFeature", int.class, String.class);
                final Integer result = (Integer) startUsingNetworkFeature.invoke(connectivityManager, ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
                if (result != null && result == -1) {
                    throw ErrorCodes.OTHER_ERROR.setMsg("当前系统版本切换蜂窝网络异常。状态码：" + result);
                }
            } catch (Exception e) {
                throw ErrorCodes.OTHER_ERROR.setMsg("当前系统版本切换蜂窝网络异常，startUsingNetworkFeature()方法调用异常。");
            }

            try {
                //检测移动数据开启是否成功
                int count = 0;
                while (count < 10) {
                    State mobileState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI).getState();
                    if (mobileState.compareTo(State.CONNECTED) == 0) {
                        break;
                    }

                    SystemClock.sleep(1000);
                    count++;
                }
            } catch (Exception e) {
                throw ErrorCodes.OTHER_ERROR.setMsg("当前系统版本切换蜂窝网络异常。");
            }

            // Null means no Network to bind to, so HttpClient uses the default connection route;
            // this fires on the calling thread.
            mobileCallback.onAvailable(null);
        } else {
            //5.0上使用新方法，强制移动数据，不管是否有wifi可用
            if (network != null && !lost) {
                NetworkCapabilities missed = connectivityManager.getNetworkCapabilities(network);
                if (missed != null && missed.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    mobileCallback.onAvailable(network);
                    return;
                }
            }
            // Only one callback is kept registered. If unregistering fails, the field is cleared
            // before the new callback replaces it.
            if (networkCallback != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (Throwable e) {
                    networkCallback = null;
                }
            }

            // Asks for a network that has internet capability and cellular transport.
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            networkCallback = new NetworkCallback() {
                @Override
                public void onAvailable(Network n) {
                    super.onAvailable(n);
                    Logger.debug("mNetworkCallback onAvailable 当前线程：" + Thread.currentThread().getId());
                    // Exceptions thrown by mobileCallback on this callback thread go to
                    // GlobalExceptionHandler.
                    Thread.currentThread().setUncaughtExceptionHandler(GlobalExceptionHandler.getInstance());
                    // Cached before notifying, so a nested requestMobileNetwork from inside the
                    // callback can reuse it.
                    network = n;
                    lost = false;
                    mobileCallback.onAvailable(n);
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    lost = true;
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    Thread.currentThread().setUncaughtExceptionHandler(GlobalExceptionHandler.getInstance());
                    lost = true;
                    mobileCallback.onUnavailable();
                }
            };
            // From Android O the request gives up after 10000 ms and onUnavailable fires. Older
            // releases pass no timeout, so onUnavailable may never come.
            if (sdkInt >= Build.VERSION_CODES.O) {
                connectivityManager.requestNetwork(builder.build(), networkCallback, 10000);
            } else {
                connectivityManager.requestNetwork(builder.build(), networkCallback);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void releaseNetwork() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (connectivityManager != null && networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            }
            network = null;
            networkCallback = null;
        } catch (Throwable e) {
            network = null;
            networkCallback = null;
        }
    }
}
