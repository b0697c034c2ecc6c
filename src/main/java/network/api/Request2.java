/*
 * Describes a mutable outgoing request: URL, method, headers, key-value parameters, body, charset,
 * content encoding, timeouts, retry count, redirect policy, business id and extra properties.
 * Headers can be handled either as plain name and value strings or as NamedValue objects. The body
 * can be supplied as a BodyEntry or through the deprecated ByteReader, and the URL as a string or
 * through the deprecated URL and URI accessors. RequestExecutor takes an instance of this type.
 */
package network.api;

import anet.channel.request.BodyEntry;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface Request2 {
    void setRedirectEnabled(boolean enabled);

    int getRetryTimes();

    void setRetryTimes(int times);

    void setBizId(String id);

    void setContentEncoding(String encoding);

    /**
     * Returns an array, so one name can map to several headers.
     */
    NamedValue[] getHeadersByName(String key);

    void addHeader(String name, String value);

    boolean isRedirectEnabled();

    void setHeader(String name, String value);

    int getRedirectCount();

    void setParams(List<KeyValuePair> kvs);

    String getBizId();

    @Deprecated
    void setBodyReader(ByteReader reader);

    String getMethod();

    @Deprecated
    ByteReader getBodyReader();

    @Deprecated
    boolean isStreamBody();

    Map<String, String> getExtProperties();

    String getUrlString();

    void setReadTimeout(int timeout);

    void setBodyEntry(anet.channel.request.BodyEntry entry);

    void setMethod(String method);

    @Deprecated
    void setBufferSize(int size);

    String getContentEncoding();

    @Deprecated
    URL getUrl();

    anet.channel.request.BodyEntry getBodyEntry();

    void setUrl(String url);

    String getHeaderValue(String header);

    String getCharset();

    @Deprecated
    URI getUri();

    void addHeader(NamedValue header);

    void setConnectTimeout(int timeout);

    @Deprecated
    void setUri(URI uri);

    void setHeader(NamedValue header);

    void setHeaders(List<NamedValue> headers);

    List<NamedValue> getHeaders();

    List<KeyValuePair> getParams();

    int getReadTimeout();

    @Deprecated
    void setAllowRedirect(boolean enabled);
}
