/*
 * Writes error and debug messages to Logcat under a fixed prefix plus the tag, but only after
 * setDebugEnabled(true); logging is off by default.
 */
package app.crypto.util;

import android.util.Log;

public class SdkLog {
    private static final SdkLog INSTANCE = new SdkLog();
    private static boolean debugEnabled = false;

    public static void error(String tag, String content) {
        if (debugEnabled) {
            // Concatenating with "" turns null content into the text null.
            Log.e("CMCC-SDK:" + tag, "" + content);
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String tag, String content) {
        if (debugEnabled) {
            Log.d("CMCC-SDK:" + tag, "" + content);
        }
    }
}
