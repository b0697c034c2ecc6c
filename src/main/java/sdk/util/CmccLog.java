/*
 * Writes Android error and debug log lines under a tag prefixed with "CMCC-SDK:", but only after
 * setDebugEnabled(true); by default nothing is logged.
 */
package sdk.util;

import android.util.Log;

public class CmccLog {

    private static final CmccLog instance = new CmccLog();
    private static boolean debugEnabled = false;

    /**
     * 打印错误信息
     */
    public static void logError(String TAG, String msg) {
        if (!debugEnabled) return;
        // Concatenating with "" turns a null msg into "null".
        Log.e("CMCC-SDK:" + TAG, "" + msg);
    }


    public static void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
    }


    /**
     * 打印调试信息
     */
    public static void logDebug(String TAG, String msg) {
        if (!debugEnabled) return;
        Log.d("CMCC-SDK:" + TAG, "" + msg);
    }
}
