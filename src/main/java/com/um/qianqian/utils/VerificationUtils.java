package com.um.qianqian.utils;

import android.text.TextUtils;

/**
 * Input checks.
 */
public class VerificationUtils {

    /** A mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean VildateMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
