/*
 * Wraps android.util.Log. Each public method fixes a tag and hands off to a private helper, which
 * prints only when its static switch is on. Info, warning and error output depend on enabled,
 * which is set through setEnabled. Debug output depends on debugEnabled, which is private and
 * assigned by no method of this class.
 */
package app.login.util;

import android.text.TextUtils;
import android.util.Log;

import cc.quicklogin.common.exception.ErrorCodes;

public class Logger {
    private static boolean enabled;
    private static boolean debugEnabled;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    /**
     * Errors go out at info level under the same tag as info messages, with the code and message
     * folded into one string.
     */
    public static void logErrorCode(int code, String msg, Throwable ex) {
        logInfo("WEBDID", "errCode:" + code + ",msg:" + msg, ex);
    }

    public static void logException(Throwable ex) {
        logErrorCode(ErrorCodes.OTHER_ERROR.getCode(), "", ex);
    }

    public static void debug(String msg) {
        logDebug("WEBDID_DEBUG", msg, null);
    }

    public static void debugException(Throwable ex) {
        logDebug("WEBDID_DEBUG", "", ex);
    }

    public static void info(String msg) {
        logInfo("WEBDID", msg, null);
    }

    public static void warn(String warnMsg) {
        logWarn("WEBDID", warnMsg, null);
    }

    private static void logInfo(String tag, String msg, Throwable ex) {
        if (TextUtils.isEmpty(tag)) {
            tag = "WEBDID";
        }
        if (enabled) {
            Log.i(tag, msg, ex);
        }
    }

    private static void logWarn(String tag, String msg, Throwable ex) {
        if (TextUtils.isEmpty(tag)) {
            tag = "WEBDID";
        }
        if (enabled) {
            Log.w(tag, msg, ex);
        }
    }

    private static void logDebug(String tag, String msg, Throwable ex) {
        if (TextUtils.isEmpty(tag)) {
            tag = "WEBDID_DEBUG";
        }
        if (debugEnabled) {
            Log.i(tag, msg, ex);
        }
    }
}
