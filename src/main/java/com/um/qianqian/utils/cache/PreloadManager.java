package com.um.qianqian.utils.cache;

import android.content.Context;

/**
 * Where a dynamic's video is played from. Videos are not cached ahead here, so the address to
 * play is the video's own address.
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
        return rawUrl;
    }
}
