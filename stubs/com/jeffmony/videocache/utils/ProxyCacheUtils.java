// Stand-in for JeffMony videocache (com.jeffmony.videocache.utils.ProxyCacheUtils): the cache key
// of a url, whether it is an HLS playlist, and the address to play it from (the cached file once it
// is complete, else the url itself).
package com.jeffmony.videocache.utils;

import android.net.Uri;

import com.jeffmony.videocache.VideoProxyCacheManager;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class ProxyCacheUtils {

    /** The cache key of a url. */
    public static String computeMD5(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getProxyUrl(String url, Map<String, String> headers, Map<String, Object> extraInfo) {
        File cached = VideoProxyCacheManager.getInstance().cachedFile(url);
        return cached != null ? Uri.fromFile(cached).toString() : url;
    }

    /** The url names an HLS playlist. */
    public static boolean isM3U8(String url, Map<String, String> headers) {
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".m3u8");
    }
}
