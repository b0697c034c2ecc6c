package com.pgyersdk.utils;

import android.content.Context;

import com.pgyersdk.PgyerProvider;

/**
 * The SDK's small stored values (the feedback draft), in its own shared preferences.
 */
public class PreferenceStore {

    private static final String NAME = "pgyer_sdk";

    public static void put(String key, String value) {
        put(PgyerProvider.context, key, value);
    }

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return PgyerProvider.context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
