// Stand-in for Alibaba ANet's log (the ANet network SDK is not served here): a message with its
// session id and key/value pairs, written to logcat.
package anet.channel.util;

import android.util.Log;

public class ALog {

    public static void w(String tag, String msg, String sessionId, Object... kvs) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        if (sessionId != null) {
            sb.append(" [").append(sessionId).append(']');
        }
        for (int i = 0; i + 1 < kvs.length; i += 2) {
            sb.append(' ').append(kvs[i]).append('=').append(kvs[i + 1]);
        }
        Log.w(tag, sb.toString());
    }
}
