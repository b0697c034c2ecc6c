/*
 * Reports whether the app's own package holds a named permission by asking PackageManager with the
 * context's package name.
 */
package sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    public static boolean hasPermission(Context context, String permission) {
        PackageManager packageManager = context.getPackageManager();
        int permission_status = packageManager.checkPermission(permission, context.getPackageName());
        return PackageManager.PERMISSION_GRANTED == permission_status;

    }


}
