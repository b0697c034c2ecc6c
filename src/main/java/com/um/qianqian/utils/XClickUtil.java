/*
 * Detects repeat clicks from one static record of the last accepted click's time and view id,
 * shared by every caller.
 */
package com.um.qianqian.utils;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

public class XClickUtil {
    private static long mLastClickTime;
    private static int mLastClickViewId;

    // 同一个View在间隔时间内再次点击视为快速重复点击
    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        int viewId = view.getId();
        long now = SystemClock.elapsedRealtime();
        long elapsed = Math.abs(now - mLastClickTime);
        // With an interval of 500, the same id clicked at 1000 and then at 1300 gives an elapsed
        // time of 300, so the second click is a repeat and the stored time stays 1000.
        if (elapsed < intervalMillis && viewId == mLastClickViewId) {
            Log.e("isFastDoubleClick", "true");
            return true;
        } else {
            mLastClickTime = now;
            mLastClickViewId = viewId;
            Log.e("isFastDoubleClick", "false");
            return false;
        }
    }

}
