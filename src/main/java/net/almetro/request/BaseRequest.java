/*
 * Holds the data a request needs: path, header map, session, optional Android Network, timeout,
 * retry count and the body string kept in result. The constructor seeds default headers from the
 * trace id and the session's app id. Subclasses in this package, such as AuthRequest, overwrite
 * result after preparing the session.
 */
package net.almetro.request;

import quicklogin.sdk.auth.core.network.model.ReportBase;
import app.crypto.util.ObjectRegistry;

import android.net.Network;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数预处理
 */
public class BaseRequest {
    /**
     * Returned directly by getHeaders, so callers' changes alter this request; putHeader with an
     * existing key replaces the default value.
     */
    private final Map<String, String> headers;
    private final ReportBase session;
    private Network network;
    private final String path;
    private final String token;
    private final String traceId;
    private final String appId;
    private boolean ready = false;
    private long timeout;
    private int retryCount;
    /**
     * Package-private so subclasses can replace the body; it is an empty string when there is no
     * session.
     */
    String result;

    public BaseRequest(String path, ReportBase reportBase, String token, String traceId) {
        this(path, null, reportBase, token, traceId);
    }

    /**
     * The public constructor passes null for the map, so every request built through it gets a
     * fresh HashMap.
     */
    private BaseRequest(String path, Map<String, String> map, ReportBase reportBase, String token, String traceId) {
        this.path = path;
        this.session = reportBase;
        this.headers = map == null ? new HashMap<>() : map;
        // A null session gives an empty body and app id instead of failing.
        this.result = reportBase == null ? "" : reportBase.getBody().toString();
        this.token = token;
        this.traceId = traceId;
        this.appId = reportBase != null ? reportBase.getAppId() : "";
        // Must run after traceId and appId are assigned, or those headers would be stored as null.
        initDefaultHeaders();
    }

    private void initDefaultHeaders() {
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("Content-Type", "application/json");
        headers.put("CMCC-EncryptType", "STD");
        headers.put("traceId", traceId);
        headers.put("appid", appId);
        headers.put("Connection", "close");
    }

    public String getPath() {
        return this.path;
    }

    void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }

    public boolean isReady() {
        return ready;
    }

    void setReady(boolean ready) {
        this.ready = ready;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getResult() {
        return result;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * True when ObjectRegistry has a handler for this trace id, or when the path contains
     * "logReport" or "uniConfig".
     */
    public boolean shouldSign() {
        return !ObjectRegistry.lacksHandler(traceId) || path.contains("logReport") || path.contains("uniConfig");
    }

    public Network getNetwork() {
        return network;
    }

    public boolean canRetry() {
        // Post-increment, so counts 0 and 1 return true: the third call sees 2, returns false and
        // leaves the count at 3.
        return retryCount++ < 2;
    }

    long getTimeout() {
        return timeout;
    }

    public ReportBase getSession() {
        return session;
    }
    
    public String getToken() {
        return token;
    }
}
