/*
 * Reads the app's version name through the package manager of BaseApplication.mApplication and
 * compares it with a version string supplied by the caller. It also shows an update dialog that
 * opens a download URL with a VIEW intent. It builds a device description whose detail depends on
 * a stored permission-consent flag.
 */
package com.um.qianqian.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.jess.arms.base.BaseApplication;

public class VersionUtil {
    private static String sVersion;
    /**
     * The result is cached after the first lookup. If the lookup throws, sVersion stays empty, the
     * method returns null, and the next call retries.
     */
    public static String getVersion(){
        if (TextUtils.isEmpty(sVersion)) {
            try {
                PackageInfo pi = BaseApplication.mApplication.getPackageManager().getPackageInfo(BaseApplication.mApplication.getPackageName(), 0);
                sVersion = pi.versionName;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return sVersion;
    }

    /**
     * The result is uncached and falls back to "1.0.0" if the lookup throws.
     */
    public static String getVersionName(){
        String value = "1.0.0";
        try {
            PackageInfo pi = BaseApplication.mApplication.getPackageManager().getPackageInfo(BaseApplication.mApplication.getPackageName(), 0);
            value = pi.versionName;
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The check is exact string equality, so "1.2.0" against "1.2.1" gives false whichever is
     * newer. An empty remote version or an unreadable local one counts as latest, so no prompt is
     * shown.
     */
    public static boolean isLatest(String appVersion){
        if (TextUtils.isEmpty(appVersion)) return true;
        String version = getVersion();
        if (TextUtils.isEmpty(version)) return true;
        return version.equals(appVersion);
    }

    public static void showDialog(Context context,String title,String downloadUrl){
        Dialog dialog = new DialogUitl.Builder(context)
                .setTitle("版本更新")
                .setContent(title)
                .setConfrimString("立即使用")
                .setCancelString("暂不更新")
                .setCancelable(true)
                .setClickCallback(new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        // An empty URL, or an exception while parsing it or starting the activity,
                        // shows the same invalid-address toast.
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(downloadUrl);
                                intent.setData(content_url);
                                context.startActivity(intent);
                            }catch (Exception e){
                                ToastUtil.showToast(context,"下载地址无效");
                            }


                        }else {
                            ToastUtil.showToast(context,"下载地址无效");
                        }
                    }
                }).build();
                dialog.show();
    }

    public static String getAndroidVersion(){
        try {
            // The device model is included only when the stored "isAgreePermission" flag is true,
            // giving "android <model> <SDK>" instead of "android <SDK>". Any exception falls back
            // to the shorter form.
            boolean isAgree = (boolean) SharedPreferencesUtils.getParam(Config.context,"isAgreePermission",false);
            if (isAgree) {
                return "android " + Build.MODEL + " " + Build.VERSION.SDK;
            }else {
                return "android " +  Build.VERSION.SDK;
            }
        }catch (Exception e){
            return "android " +  Build.VERSION.SDK;
        }
    }
    public static String getDeviceBrand(){
        return Build.BRAND;
    }
}
