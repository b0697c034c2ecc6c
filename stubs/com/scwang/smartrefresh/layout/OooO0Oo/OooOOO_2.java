// Stand-in for SmartRefreshLayout 1.x: its density helper under its shrunk name
// (com.scwang.smartrefresh.layout.OooO0Oo.OooOOO_2, dp to px).
package com.scwang.smartrefresh.layout.OooO0Oo;

import android.content.res.Resources;

public class OooOOO_2 {

    /** dp to px with the system density, rounded. */
    public static int OooO0Oo(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
