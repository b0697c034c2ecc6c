/*
 * Abstract description of one backend call. Subclasses say whether it is a GET and may change body
 * encoding, headers, host and priority, and they declare the success and error callbacks.
 * HttpClient.execute(Network, ApiRequest) reads isGet, isFormEncoded, buildUrl, getHeaders,
 * getParams and getHost to perform the call.
 */
package app.login.request;

import app.login.util.LoginPrefs;

import android.content.Context;

import cc.quicklogin.common.exception.WebException;

import java.util.Map;

import org.json.JSONObject;

public abstract class ApiRequest {
    private String url;
    private JSONObject json;
    private final RequestCallback2 callback;
    /**
     * When non-null, getParams returns this instead of json, so setParams(null) falls back to
     * json.
     */
    private Object paramsOverride;
    private boolean cacheable;
    public Context context;

    protected ApiRequest(Context context, String url, JSONObject json, RequestCallback2 callback) {
        this.context = context;
        this.url = url;
        this.json = json;
        this.callback = callback;
    }

    public final String getUrl() {

        return url;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public Object getParams() {
        return paramsOverride != null ? paramsOverride : json;
    }

    public void setParams(Object params) {
        this.paramsOverride = params;
    }

    public abstract boolean isGet();

    public boolean isFormEncoded() {
        return false;
    }

    public boolean isJsonBody() {
        return false;
    }

    public RequestCallback2 getCallback() {
        return callback;
    }

    /**
     * The system property signin.url, when set, names the SDK's backend instead of getHost, and the
     * carriers' hosts instead of an absolute URL's own (a stand-in on this machine).
     */
    public String buildUrl() {
        String backend = System.getProperty("signin.url");
        boolean absolute = url.startsWith("http");
        if (backend != null && !backend.isEmpty() && (absolute || getHost() != null)) {
            return absolute ? url.replaceFirst("^https?://[^/]+", backend) : backend + "/" + url;
        }
        // With no property set, absolute URLs pass through unchanged and relative ones get an
        // https scheme and getHost.
        if (absolute || getHost() == null) {
            return url;
        }
        return "https://" + getHost() + "/" + url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHost() {
        // Null for absolute URLs, which makes HttpClient leave the Host header alone. A relative
        // URL's host is also sent as the Host header, even when buildUrl swapped in the signin.url
        // backend.
        return url.startsWith("http") ? null : "gateway.example";
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public abstract void onSuccess(HttpClientResponse response);

    public abstract void onError(WebException t);

    public void onStart() {
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    protected LoginPrefs getSettings() {
        return LoginPrefs.getInstance(context);
    }

    /**
     * Higher values sort first under PriorityComparator.
     */
    public int getPriority() {
        return 0;
    }
}
