// Stand-in for MVPArms (com.jess.arms): debug logging (OooOOOO is the shrunk name of a tag-and-message method the app calls).
package com.jess.arms.utils;

import android.util.Log;

public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";

    private LogUtils() {
    }

    public static void debugInfo(String message) {
        debugInfo(DEFAULT_TAG, message);
    }

    public static void debugInfo(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void OooOOOO(String tag, String message) {
        debugInfo(tag, message);
    }
}
