// Stand-in for JeffMony videocache: LogUtils under its shrunk name (com.jeffmony.videocache.OooOo0O.OooO0OO).
package com.jeffmony.videocache.OooOo0O;

import android.util.Log;

public class OooO0OO {

    /** d. */
    public static void OooO0O0(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** i. */
    public static void OooO0OO(String tag, String msg) {
        Log.i(tag, msg);
    }
}
