package com.pgyersdk.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.pgyersdk.PgyerProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Describes the device and the application at the time of a report.
 */
public class CrashInfoCollector {

    public String collect() {
        Context context = PgyerProvider.context;
        StringBuilder info = new StringBuilder();
        info.append("time=").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())).append('\n');
        info.append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        info.append("os=Android ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n");
        if (context != null) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.append("app=").append(context.getPackageName()).append(' ').append(pi.versionName).append('\n');
            } catch (Exception e) {
                info.append("app=").append(context.getPackageName()).append('\n');
            }
        }
        return info.toString();
    }
}
