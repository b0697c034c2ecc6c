package com.um.qianqian.utils;

import android.os.Environment;

/**
 * External storage check.
 */
public class SdcardTools {

    /** Whether external storage is mounted and writable. */
    public static boolean sdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
