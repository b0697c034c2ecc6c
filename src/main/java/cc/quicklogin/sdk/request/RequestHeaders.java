package cc.quicklogin.sdk.request;

import android.content.Context;
import android.os.Build;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Device fields and headers of the CM scrip request.
 */
public class RequestHeaders {

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getEncodedBrand() {
        return encode(Build.BRAND);
    }

    public static String getEncodedModel() {
        return encode(Build.MODEL);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Headers of the EOF interface (getPrePhonescripForHttps).
     */
    public static Map<String, String> buildEofHeaders(Context context, String msgId, String appId) {
        Map<String, String> headers = buildEofCloseHeaders(context, msgId, appId);
        headers.put("interfaceVersion", "7.0");
        return headers;
    }

    /**
     * Headers of the default interface (scripAndTokenForHttps); the connection is not kept.
     */
    public static Map<String, String> buildEofCloseHeaders(Context context, String msgId, String appId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("appid", appId);
        headers.put("msgid", msgId);
        headers.put("packageName", context.getPackageName());
        headers.put("Connection", "close");
        return headers;
    }
}
