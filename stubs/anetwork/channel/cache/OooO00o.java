// Stand-in for Alibaba ANet's cache manager under its obfuscated name (the ANet network SDK is not
// served here): OooO0O0() clears every registered cache, handing on to the readable CacheManager.
package anetwork.channel.cache;

public class OooO00o {
    public static void OooO0O0() {
        CacheManager.clearAll();
    }
}
