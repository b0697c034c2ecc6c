// Stand-in for Alibaba ANet's response-cache type (the ANet network SDK is not served here): what
// CacheManager keeps and clears.
package anetwork.channel.cache;

public interface Cache {
    void clear();
}
