// Stand-in for AndroidUtilCode: ScreenUtils under its shrunk name (com.blankj.utilcode.util.o000O00);
// hands on to the served ScreenUtils.
package com.blankj.utilcode.util;

public class o000O00 {

    /** getScreenWidth. */
    public static int OooO() {
        return ScreenUtils.getScreenWidth();
    }
}
