package com.um.qianqian.app.service;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * Whether the system leaves the app out of battery optimisation (so the room keeps running in the
 * background).
 */
public class IgnoreBatteryOptimizationUtils {

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
