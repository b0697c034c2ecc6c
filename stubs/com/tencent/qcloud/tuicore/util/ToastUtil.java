// Stand-in for TUIKit's ToastUtil (TUIKit is not served): shows a toast with the application context.
package com.tencent.qcloud.tuicore.util;

import android.widget.Toast;

import com.tencent.qcloud.tuicore.ServiceInitializer;

public class ToastUtil {
    public static void toastLongMessage(String message) {
        Toast.makeText(ServiceInitializer.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void toastShortMessage(String message) {
        Toast.makeText(ServiceInitializer.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
