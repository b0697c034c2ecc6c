package com.um.qianqian.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * The application context for helpers that have none of their own (set when the app starts), and
 * a short toast on it.
 */
public class Config {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
