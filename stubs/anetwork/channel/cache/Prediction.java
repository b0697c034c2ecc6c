// Stand-in for Alibaba ANet's cache selector (the ANet network SDK is not served here): whether a
// cache serves the request with this key and headers.
package anetwork.channel.cache;

import java.util.Map;

public interface Prediction {
    boolean handleCache(String key, Map<String, String> requestHeaders);
}
