// Stand-in for JeffMony videocache (com.jeffmony.videocache.utils.LogUtils).
package com.jeffmony.videocache.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
