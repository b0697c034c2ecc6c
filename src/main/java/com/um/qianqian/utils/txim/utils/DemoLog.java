package com.um.qianqian.utils.txim.utils;

import android.util.Log;

/**
 * Log of the IM login steps.
 */
public class DemoLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
