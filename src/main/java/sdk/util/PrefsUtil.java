package sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values, in its own shared preferences once init has given it a context; before
 * that every read gives the default and writes are dropped.
 */
public class PrefsUtil {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("sdk_config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void remove(String... keys) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : keys) {
                editor.remove(key);
            }
            editor.apply();
        }
    }
}
