/*
 * Groups small helpers: a connectivity check, dotted-version comparison, stack-trace capture,
 * reading a text file into a buffer, an email pattern test, human-readable file sizes, exception
 * logging and a permission check. The static methods work on their own. formatFileSize,
 * logException and checkPermission2 are instance methods, reached through the lazily created
 * object from getInstance. isNetworkAvailable reads PgyerProvider.context, so that context must be
 * set before it is called.
 */
package com.pgyersdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.pgyersdk.PgyerProvider;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    private static String TAG = "Utils";

    private static CommonUtils instance;

    public static boolean isNetworkAvailable() {
        // A null service or no active network falls through to the warning and returns false.
        ConnectivityManager cm = (ConnectivityManager) PgyerProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Requires a connected state on both checks before reporting the network usable.
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        Logger.w("PgyerSDK", "Please check your device net can work.");
        return false;
    }

    // Returns 1, -1 or 0; -2 when a part could not be parsed as a number.
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int i = 0;
        int result = 0;
        int length = Math.min(parts1.length, parts2.length);
        while (true) {
            if (i >= length) {
                break;
            } else if (parts1[i].length() > parts2[i].length()) {
                result = 1;
                break;
            } else {
                int number1;
                int number2;
                try {
                    number1 = Integer.parseInt(parts1[i]);
                    number2 = Integer.parseInt(parts2[i]);
                } catch (NumberFormatException e) {
                    // A part that fails to parse sets -2 and ends the comparison.
                    result = -2;
                    Logger.e("PgyerSDK", "Version name is illegal,can't compare");
                    break;
                }
                if (number1 < number2) {
                    result = -1;
                    break;
                }
                if (number1 > number2) {
                    result = 1;
                    break;
                }
                i++;
            }
        }
        // Equal common parts leave result 0, so part count decides: "1.2" against "1.2.3" returns
        // -1, and "1.2.3" against "1.2" returns 1.
        if (result != 0 || parts1.length == parts2.length) {
            return result;
        }
        if (parts1.length > parts2.length) {
            return 1;
        }
        return -1;
    }

    public static CommonUtils getInstance() {
        // Created on first call and reused afterwards.
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * Get the Stack trace by Throwable.
     */
    public static StringBuffer getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        // Returns the writer's underlying buffer, which holds the full printed trace.
        return sw.getBuffer();
    }

    /**
     * Appends each line followed by "\n", so the buffer ends with a newline even when the file
     * does not.
     */
    public static void readFileInto(StringBuffer expInfo,
                                    String crash_file_name) throws IOException {
        InputStream is = new FileInputStream(crash_file_name);
        BufferedReader bd = new BufferedReader(new InputStreamReader(is));
        String line = bd.readLine();
        while (line != null) {
            expInfo.append(line);
            expInfo.append("\n");
            line = bd.readLine();
        }
        bd.close();
        is.close();
    }

    //  判断Email格式
    public static boolean isEmail(String _email) {
        // The local part allows letters, digits, underscore, hyphen and dot. The domain is either
        // a bracketed dotted-number prefix or dotted labels, ending in 2 to 4 letters or 1 to 3
        // digits, with an optional closing bracket.
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(_email);
        return m.matches();
    }

    /**
     * Uses decimal steps of 1000: 1,500,000 becomes 1500 KB, then 1.5, giving "1.5MB". 999 gives
     * "999.0B".
     */
    public String formatFileSize(long size) {
        float fileSize;
        String suffix;
        if (size >= 1000) {
            fileSize = size / 1000F;
            if (fileSize >= 1000) {
                fileSize /= 1000;
                suffix = "MB";
            } else {
                suffix = "KB";
            }
            // A value still at 1000 or more after the MB step moves to GB, e.g. 2,000,000,000
            // bytes becomes "2.0GB".
            if (fileSize >= 1000) {
                fileSize /= 1000;
                suffix = "GB";
            }
        } else {
            fileSize = size;
            suffix = "B";
        }

        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(fileSize) + suffix;
    }

    public void logException(String tag, Exception exception) {
        Logger.e(tag, Log.getStackTraceString(exception));
    }

    public boolean checkPermission2(Context mContext, String permission) {
        boolean result = false;
        try {
            // Checks the permission for the context's own package name.
            if (PackageManager.PERMISSION_GRANTED == mContext.getPackageManager().checkPermission(permission, mContext.getPackageName())) {
                return true;
            }
        } catch (Exception e) {
            // Any exception from the package manager is logged, and the method returns false.
            getInstance().logException(TAG, e);
        }
        return result;
    }
}
