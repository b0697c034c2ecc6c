package com.um.qianqian.utils.cache;

import android.content.Context;

/**
 * Where a dynamic's video is played from: the video cache's copy once it is complete, else the
 * video's own address (CacheUtil).
 */
public class PreloadManager {

    private static PreloadManager instance;

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    public String getPlayUrl(String rawUrl) {
        return CacheUtil.from(rawUrl);
    }
}
