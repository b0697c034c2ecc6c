/*
 * Reads screen pixel size and night-mode state from a context's current resources, so results
 * follow that context's configuration.
 */
package com.geetest.captcha

import android.content.Context
import android.content.res.Configuration

object DisplayUtils
{

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    @JvmStatic
    fun isDarkMode(context: Context): Boolean {
        // Masking keeps only the night bits, so other uiMode flags never affect the dark-mode
        // check.
        val nightFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightFlags == Configuration.UI_MODE_NIGHT_YES
    }

}
