package cc.quicklogin.sdk.identity;

import android.content.Context;
import android.text.TextUtils;

import app.login.util.DeviceInfo;
import app.login.util.LoginPrefs;

/**
 * The device id sent with the SDK's requests: the stored one, else the DRM device id, else a
 * random UUID, kept for later calls.
 */
public class DeviceIdHelper {

    public static String getDeviceId(Context context) {
        LoginPrefs prefs = LoginPrefs.getInstance(context);
        String deviceId = prefs.getBitlibDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
            deviceId = deviceInfo.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = deviceInfo.randomUuid();
            }
            prefs.setBitlibDeviceId(deviceId);
        }
        return deviceId;
    }
}
