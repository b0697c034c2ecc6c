package com.coloros.ocs.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageChecker {

    private static final String TAG = "OooO0o";

    /**
     * Check the target app installed as the packageName.
     * @param context Source context which is trigger by the calling runtime.
     * @param packageName Target component package name which need to check whether installed or not.
     * @return true when the target app is installed as the packageName, otherwise return false.
     */
    public static boolean isOcsInstalled(Context context,String packageName) {
        // A uid of 0 stands for "not found", so a package whose uid is 0 also counts as not
        // installed.
        int uid = 0;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            uid = applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            OcsLog.errorTagged(TAG,"OCS not found");
        }

        return uid != 0;
    }
}
