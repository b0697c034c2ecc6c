/*
 * Reports whether this app's own package holds a permission; 0 is
 * PackageManager.PERMISSION_GRANTED.
 */
package app.crypto.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    public static boolean hasPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        return pm.checkPermission(permission, context.getPackageName()) == 0;
    }
}
