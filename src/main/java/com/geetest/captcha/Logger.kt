package com.geetest.captcha

import android.util.Log

object Logger {
    private const val TAG = "GTCaptcha4"

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    /** android.util.Log writes at once, so there is nothing buffered to flush. */
    fun flush() {
    }
}
