package com.um.qianqian.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lifts a bottom bar above the navigation bar (the virtual keys) when the device shows one.
 */
public class DummyKeystrokeBottomMarginUtils {

    public static void setDummyKeystrokeBottomMargin(Activity activity, View view) {
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
        int show = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (show <= 0 || !activity.getResources().getBoolean(show) || height <= 0) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.bottomMargin = height;
            view.setLayoutParams(lp);
        }
    }
}
