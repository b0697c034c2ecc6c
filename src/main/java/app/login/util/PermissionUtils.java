/*
 * Decides whether the app holds a runtime permission. Below API 23, or when the app targets below
 * 23, permissions are granted at install, so checkPermission returns true; it also returns true if
 * the check throws. getTargetSdkVersion returns -1 on failure, which also counts as below 23.
 */
package app.login.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtils {
    public static int getTargetSdkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (Exception e) {
            Logger.debugException(e);
            return -1;
        }
    }

    public static boolean checkPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (getTargetSdkVersion(context) < 23) {
                    return true;
                }
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
                Logger.info("请将支持库版本升级到23及以后");
                return true;
            }
        }
        return true;
    }
}
