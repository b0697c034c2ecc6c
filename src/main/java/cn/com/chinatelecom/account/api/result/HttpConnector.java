/*
 * Opens and configures HTTP and HTTPS connections for Requester implementations, which extend this
 * abstract class and supply send. Both openers bind to request.network on API 21 and above when
 * one is given, and pick GET or POST from the third argument. They add request-id and device-id
 * headers, then either write the body or connect, returning a connection whose request has already
 * been sent. routeToHost separately asks the platform, through reflection, to route a URL's host
 * over network type 5.
 */
package cn.com.chinatelecom.account.api.result;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.AccountManager;
import cn.com.chinatelecom.account.api.bridge.DeviceIds;
import cn.com.chinatelecom.account.api.bridge.NetworkUtils;
import cn.com.chinatelecom.account.api.network.NetworkRouteManager;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public abstract class HttpConnector implements Requester {
    private static final String TAG = "OooOO0";
    protected Context context;

    public HttpConnector(Context context) {
        this.context = context;
    }

    /**
     * Acts only when that network reports CONNECTED. The host is resolved to an int IPv4 address
     * and passed with type 5 to requestRouteToHost, and the returned flag is ignored. Any
     * Throwable, including a null NetworkInfo failing at getState, is logged and swallowed.
     */
    public static void routeToHost(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                // 5 = ConnectivityManager.TYPE_MOBILE_HIPRI
                final NetworkInfo ni = connectivityManager.getNetworkInfo(5);
                if (ni.getState().compareTo(NetworkInfo.State.CONNECTED) == 0) {
                    int hostAddress = NetworkRouteManager.resolveIpv4(NetworkRouteManager.extractHost(url));
                    final Class<?> connectivityManagerClass = Class.forName("android.net.ConnectivityManager");
                    // Looked up by reflection and invoked with two ints: network type and host
                    // address.
                    Method requestRouteToHost = connectivityManagerClass.getMethod("requestRouteToHost", Integer.TYPE, Integer.TYPE);
                    ((Boolean)requestRouteToHost.invoke(connectivityManager, 5, hostAddress)).booleanValue();
                }
            } catch (Throwable th) {
                AccountManager.logWarn(TAG, "http doPost > requestUrlToRoute error", th);
            }

        }
    }

    private boolean hasDeviceConnection() {
        return NetworkUtils.isNetworkAvailable(this.context);
    }

    /**
     * Network.openConnection needs API 21.
     */
    protected boolean supportsNetworkBinding() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Case-sensitive prefix check, so an upper-case scheme counts as not HTTPS.
     */
    protected boolean isHttps(String url) {
        return url.startsWith("https");
    }

    /**
     * True only with requireNetwork set, a non-null deviceCompany and API 17 or later;
     * PreCodeService.fetchJson sets requireNetwork false.
     */
    protected boolean shouldBindNetwork(boolean requireNetwork, String deviceCompany) {
        return requireNetwork && deviceCompany != null && Build.VERSION.SDK_INT >= 17;
    }

    /**
     * Plain-HTTP variant; unlike openHttpsConnection it does not copy request.headers onto the
     * connection. The third argument selects the method: 0 gives GET, and any other value gives
     * POST with input and output enabled.
     */
    protected HttpURLConnection openHttpConnection(String url, String content, int timeout, HttpRequest request) throws IOException {
        URL connectionUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection)(request.network != null && this.supportsNetworkBinding() ? request.network.openConnection(connectionUrl) : connectionUrl.openConnection());
        conn.setRequestProperty("accept", "*/*");
        if (timeout == 0) {
            conn.setRequestMethod("GET");
        } else {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
        }

        // The HttpRequest getters substitute 3000 ms for unset or non-positive timeouts.
        conn.setConnectTimeout(request.getConnectTimeout());
        conn.setReadTimeout(request.getReadTimeout());
        conn.setUseCaches(false);
        // Redirect following is turned off only when no connection is reported and binding is
        // unavailable, that is, before API 21.
        if (!this.hasDeviceConnection() && !this.supportsNetworkBinding()) {
            conn.setInstanceFollowRedirects(false);
        }

        conn.addRequestProperty("Accept-Charset", "UTF-8");
        conn.addRequestProperty("reqId", request.reqId);
        conn.addRequestProperty("deviceId", DeviceIds.getDeviceId(this.context));
        // Writing the UTF-8 body sends the request, and with no body connect() does, so the caller
        // can read the response directly.
        if (!TextUtils.isEmpty(content)) {
            DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(conn.getOutputStream()));
            dos.write(content.getBytes("UTF-8"));
            dos.flush();
            dos.close();
        } else {
            conn.connect();
        }

        return conn;
    }

    /**
     * Same steps as openHttpConnection, plus every entry of request.headers added as a request
     * property after the fixed ones.
     */
    protected HttpsURLConnection openHttpsConnection(String url, String content, int timeout, HttpRequest request) throws IOException {
        URL connectionUrl = new URL(url);
        HttpsURLConnection urlConnection = (HttpsURLConnection)(request.network != null && this.supportsNetworkBinding() ? request.network.openConnection(connectionUrl) : connectionUrl.openConnection());
        urlConnection.setRequestProperty("accept", "*/*");
        if (timeout == 0) {
            urlConnection.setRequestMethod("GET");
        } else {
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
        }

        urlConnection.setConnectTimeout(request.getConnectTimeout());
        urlConnection.setReadTimeout(request.getReadTimeout());
        urlConnection.setUseCaches(false);
        if (!this.hasDeviceConnection() && !this.supportsNetworkBinding()) {
            urlConnection.setInstanceFollowRedirects(false);
        }

        urlConnection.addRequestProperty("Accept-Charset", "UTF-8");
        urlConnection.addRequestProperty("reqId", request.reqId);
        urlConnection.addRequestProperty("deviceId", DeviceIds.getDeviceId(this.context));

        // A null or empty headers map adds nothing.
        if (null != request.headers && !request.headers.isEmpty()) {
            Iterator<Map.Entry<String, String>> localIterator = request.headers.entrySet().iterator();
            while (localIterator.hasNext()) {
                Map.Entry<String, String> localEntry = localIterator.next();
                urlConnection.addRequestProperty((String) localEntry.getKey(), (String) localEntry.getValue());
            }
        }

        if (!TextUtils.isEmpty(content)) {
            DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(urlConnection.getOutputStream()));
            dos.write(content.getBytes("UTF-8"));
            dos.flush();
            dos.close();
        } else {
            urlConnection.connect();
        }

        return urlConnection;
    }
}
