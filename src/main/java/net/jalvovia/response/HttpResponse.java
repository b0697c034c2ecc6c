/*
 * Holds the status code, headers and body of an HTTP response. The getters replace a null header
 * map or body with an empty map or string. isRedirect treats only 301 and 302 as redirects.
 */
package net.jalvovia.response;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP响应
 */
public class HttpResponse {

    private int statusCode;
    private Map<String, List<String>> headers;
    private String body;

    public HttpResponse(int statusCode, Map<String, List<String>> headers, String body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        // A new map is returned on each call when headers is null, so anything written into it is
        // lost.
        return headers == null ? new HashMap<String, List<String>>() : this.headers;
    }

    public String getBody() {
        return body == null ? "" : this.body;
    }
    
    /**
     * 是否重定向
     */
    public boolean isRedirect() {
        // 303, 307 and 308 return false here.
        return statusCode == HttpURLConnection.HTTP_MOVED_TEMP
                || statusCode == HttpURLConnection.HTTP_MOVED_PERM;
    }
}
