package com.pgyersdk.utils;

import android.Manifest;

import com.pgyersdk.PgyerProvider;

/**
 * Whether the application holds the permissions the SDK's jobs need.
 */
public class PermissionChecker {

    public static boolean hasNetworkPermission() {
        return CommonUtils.getInstance().checkPermission2(PgyerProvider.context, Manifest.permission.INTERNET);
    }

    public static boolean hasStoragePermission() {
        return CommonUtils.getInstance().checkPermission2(PgyerProvider.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * What an update check needs: the network. Downloading also needs storage, checked there.
     */
    public static boolean hasRequiredPermissions() {
        boolean granted = hasNetworkPermission();
        if (!granted) {
            Logger.e("PgyerSDK", "Please add the permission " + Manifest.permission.INTERNET);
        }
        return granted;
    }
}
