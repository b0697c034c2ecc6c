package cc.quicklogin.sdk.model;

import java.util.Map;

/**
 * One carrier request as built by PreAuthRequestBuilder. The cookie holds the request's AES key.
 */
public class HttpInfo {
    private String url;
    private String method;
    private Map<String, String> header;
    private String body;
    private String contentType;
    private String cookie;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public Map<String, String> getHeader() { return header; }
    public void setHeader(Map<String, String> header) { this.header = header; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public String getCookie() { return cookie; }
    public void setCookie(String cookie) { this.cookie = cookie; }
}
