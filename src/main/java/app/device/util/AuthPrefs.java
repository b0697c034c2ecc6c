package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's stored values: the device id (made once), and the auth token with its save time.
 */
public final class AuthPrefs {
    private static final String NAME = "uniaccount";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized String getDeviceId(Context context) {
        String deviceId = prefs(context).getString("device_id", "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    public static String getAuthToken(Context context) {
        return prefs(context).getString("auth_token", "");
    }

    public static void setAuthToken(Context context, String token) {
        prefs(context).edit().putString("auth_token", token).apply();
    }

    public static long getAuthTime(Context context) {
        return prefs(context).getLong("auth_time", 0L);
    }

    public static void setAuthTime(Context context, long time) {
        prefs(context).edit().putLong("auth_time", time).apply();
    }
}
