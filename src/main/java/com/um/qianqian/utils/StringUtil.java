package com.um.qianqian.utils;

import java.util.Locale;

/**
 * String helpers: call durations, and the click throttle the call and room screens use.
 */
public class StringUtil {

    /** A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String getDurationText2(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    public static class Utils {

        private static final int MIN_DELAY_TIME = 1000;
        private static long lastClickTime;

        /** True when a second or more passed since the last accepted click (the click goes on). */
        public static boolean isFastClick() {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
                lastClickTime = currentClickTime;
                return true;
            }
            return false;
        }
    }
}
