/*
 * Holds the result of a successful HttpClient.execute: the first line of the response body and the
 * Set-Cookie header, and either may be null.
 */
package app.login.request;

public class HttpClientResponse {
    String body;
    String cookie;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String respCookie) {
        this.cookie = respCookie;
    }

    @Override
    public String toString() {
        return "HttpClientResponse{" +
                "body='" + body + '\'' +
                ", cookie='" + cookie + '\'' +
                '}';
    }
}
