// Stand-in for Alibaba ANet's log (the ANet network SDK is not served here): a message with its
// session id and key/value pairs, written to logcat; isPrintLog tells whether a level is logged.
package anet.channel.util;

import android.util.Log;

public class ALog {

    public static boolean isPrintLog(int level) {
        // ANet levels 0..4 (verbose..error) are Android priorities 2..6
        return Log.isLoggable("awcn", Log.VERBOSE + level);
    }

    public static void i(String tag, String msg, String sessionId, Object... kvs) {
        Log.i(tag, format(msg, sessionId, kvs));
    }

    public static void e(String tag, String msg, String sessionId, Throwable t, Object... kvs) {
        Log.e(tag, format(msg, sessionId, kvs), t);
    }

    public static void w(String tag, String msg, String sessionId, Object... kvs) {
        Log.w(tag, format(msg, sessionId, kvs));
    }

    private static String format(String msg, String sessionId, Object... kvs) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        if (sessionId != null) {
            sb.append(" [").append(sessionId).append(']');
        }
        for (int i = 0; i + 1 < kvs.length; i += 2) {
            sb.append(' ').append(kvs[i]).append('=').append(kvs[i + 1]);
        }
        return sb.toString();
    }
}
