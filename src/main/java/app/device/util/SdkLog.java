/*
 * Writes to the Android log under one fixed tag with a fixed prefix before each message.
 * setEnabled switches info messages on or off, while error messages are always written.
 */
package app.device.util;

import android.util.Log;

/**
 * Description: 日志
 */
public class SdkLog {
    private static boolean logEnable = true;

    public static void setEnabled(boolean enabled) {
        logEnable = enabled;
    }

    public static void logInfo(String log) {
        if (logEnable) {
            Log.i("uniaccount", "5.2.2AR002B0325" + " " + log);
        }
    }

    public static void logError(String log) {
        Log.e("uniaccount", "5.2.2AR002B0325" + " " + log);
    }
}
