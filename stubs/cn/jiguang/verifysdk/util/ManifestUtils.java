// Stand-in for JVerification's internal manifest check (the JVerification SDK core is not served
// here): asks the package manager whether the app declares the activity.
package cn.jiguang.verifysdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ManifestUtils {
    public static boolean isActivityDeclared(Context context, Class<?> activity) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context, activity), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
