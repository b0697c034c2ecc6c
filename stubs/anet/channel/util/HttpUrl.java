// Stand-in for Alibaba ANet's URL type (the ANet network SDK is not served here): a parsed URL's
// host and path.
package anet.channel.util;

import java.net.URI;

public class HttpUrl {
    private final String host;
    private final String path;

    private HttpUrl(String host, String path) {
        this.host = host;
        this.path = path;
    }

    /** Null where the text is not an http(s) URL with a host. */
    public static HttpUrl parse(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
                return null;
            }
            return new HttpUrl(uri.getHost(), uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath());
        } catch (Exception e) {
            return null;
        }
    }

    public String host() {
        return host;
    }

    public String path() {
        return path;
    }
}
