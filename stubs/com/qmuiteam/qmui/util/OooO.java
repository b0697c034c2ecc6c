// Stand-in for QMUI: QMUIDisplayHelper under its shrunk name (com.qmuiteam.qmui.util.OooO); hands
// on to the served QMUIDisplayHelper.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class OooO {

    /** getScreenWidth. */
    public static int OooOOOO(Context context) {
        return QMUIDisplayHelper.getScreenWidth(context);
    }

    /** getScreenHeight. */
    public static int OooOOO(Context context) {
        return QMUIDisplayHelper.getScreenHeight(context);
    }

    /** dp2px. */
    public static int OooO0Oo(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }

    /** dpToPx. */
    public static int OooO0o0(int dp) {
        return QMUIDisplayHelper.dpToPx(dp);
    }
}
