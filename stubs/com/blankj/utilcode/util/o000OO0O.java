// Stand-in for AndroidUtilCode: SizeUtils under its shrunk name (com.blankj.utilcode.util.o000OO0O);
// hands on to the served SizeUtils.
package com.blankj.utilcode.util;

public class o000OO0O {

    /** dp2px. */
    public static int OooO0O0(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
