package app.device.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class NetworkUtils {

    /**
     * The app's label as the launcher shows it, or "" when it can't be read.
     */
    public static String getAppLabel(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
