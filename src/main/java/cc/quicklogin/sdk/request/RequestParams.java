package cc.quicklogin.sdk.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.login.util.DeviceInfo;

/**
 * Headers of the CT prefetch request: the app's package name and signature.
 */
public class RequestParams {

    public static Map<String, String> buildRequestParams(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("packageName", context.getPackageName());
        headers.put("packageSign", DeviceInfo.getInstance(context).getAppSignatureMd5());
        headers.put("Connection", "close");
        return headers;
    }
}
