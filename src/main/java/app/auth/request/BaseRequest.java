/*
 * Carries the URL, method, trace id, headers and body of one outgoing request, plus retry, timing
 * and network state set by callers. The constructor takes the body and app id from the source
 * record and then seeds the header map, so both must be assigned first. Classes in the package may
 * replace body later. shouldReport and canRetry decide whether the request is logged and resent.
 */
package app.auth.request;

import app.sdk.login.core.net.params.LoginRecordBase;
import sdk.util.HandlerRegistry;

import android.net.Network;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest {
    private final String url;
    private final String method;
    private final String appId;
    private final String traceId;
    private boolean sent = false;
    private final LoginRecordBase source;
    private final Map<String, String> headers;
    private int retryCount;
    private Network network;
    String body;
    private long startTime;

    public BaseRequest(String url, LoginRecordBase source, String method, String traceId) {
        this(url, null, source, method, traceId);
    }

    private BaseRequest(String url, Map<String, String> headers, LoginRecordBase source, String method, String traceId) {
        this.url = url;
        this.source = source;
        this.headers = headers == null ? new HashMap<>() : headers;
        // A null source yields an empty body and an empty app id rather than failing.
        this.body = source == null ? "" : source.getBody().toString();
        this.method = method;
        this.traceId = traceId;
        this.appId = source != null ? source.getAppId() : "";
        // Runs last because the default headers read traceId and appId; run earlier, it would
        // store nulls.
        addDefaultHeaders();
    }

    private void addDefaultHeaders() {
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("Content-Type", "application/json");
        headers.put("CMCC-EncryptType", "STD");
        headers.put("traceId", traceId);
        headers.put("appid", appId);
        headers.put("Connection", "close");
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    void setStartTime(long time) {
        startTime = time;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public boolean isSent() {
        return sent;
    }

    void setSent(boolean sent) {
        this.sent = sent;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public String getTraceId() {
        return traceId;
    }

    public boolean shouldReport() {
        // Reports while the trace id is still registered, and always for logReport and uniConfig
        // URLs whatever the registry says.
        return !HandlerRegistry.isUnregistered(traceId) ||
                url.contains("logReport") ||
                 url.contains("uniConfig");
    }

    public Network getNetwork() {
        return network;
    }
    // Allows at most two retries.
    public boolean canRetry() {
        // The post-increment counts every call: calls one and two see 0 and 1 and return true, and
        // the third sees 2 and returns false.
        return retryCount++ < 2;
    }

    long getStartTime() {
        return startTime;
    }

    public LoginRecordBase getSource() {
        return source;
    }
}
