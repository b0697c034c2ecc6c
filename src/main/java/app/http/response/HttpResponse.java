/*
 * Holds the status code, header map and body of one HTTP exchange. The getters replace a null
 * header map or body with an empty one, so callers need no null checks.
 */
package app.http.response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        return headers == null ? new HashMap<>() : headers;
    }

    public String getBody() {
        return body == null ? "" : body;
    }

    public boolean isRedirect() {
        // Only 301 and 302 count; other 3xx codes such as 307 return false.
        return statusCode == 302 || statusCode == 301;
    }
}
