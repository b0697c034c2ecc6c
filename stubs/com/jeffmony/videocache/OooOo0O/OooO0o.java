// Stand-in for JeffMony videocache: ProxyCacheUtils under its shrunk name
// (com.jeffmony.videocache.OooOo0O.OooO0o): the cache key of a url, whether it is an HLS playlist,
// and the address to play it from (the cached file once it is complete, else the url itself).
package com.jeffmony.videocache.OooOo0O;

import android.net.Uri;

import com.jeffmony.videocache.OooOOOO_2;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class OooO0o {

    /** computeMD5: the cache key of a url. */
    public static String OooO0OO(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** getProxyUrl. */
    public static String OooO(String url, Map<String, String> headers, Map<String, Object> extraInfo) {
        File cached = OooOOOO_2.OooOO0o().cachedFile(url);
        return cached != null ? Uri.fromFile(cached).toString() : url;
    }

    /** isM3U8: the url names an HLS playlist. */
    public static boolean OooOOOo(String url, Map<String, String> headers) {
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".m3u8");
    }
}
