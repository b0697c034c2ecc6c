package com.um.qianqian.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A device id for registration and login: the ANDROID_ID, or a random id kept in the app's
 * preferences when there is none.
 */
public class DeviceIdUtils {

    @SuppressLint("StaticFieldLeak")
    private static DeviceIdUtils instance;
    private final Context context;

    private DeviceIdUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceIdUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdUtils(context);
        }
        return instance;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = (String) SharedPreferencesUtils.getParam(context, "device_uuid", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SharedPreferencesUtils.setParam(context, "device_uuid", id);
        }
        return id;
    }
}
