/*
 * Builds the encrypted parameter string appended to request URLs, plus unique ids. buildSignedUrl
 * places its uniqueId argument under "oid". buildUniqueId forms such an id from an optional base
 * string and a numeric code.
 */
package cc.quicklogin.sdk.identity;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONObject;

import app.login.util.AesUtils;
import app.login.util.Base36;
import app.login.util.LoginPrefs;
import app.login.util.Md5Helper;

public class RequestUtil {

    public static String buildSignedUrl(Context context, String url, String scrip, String uniqueId, String authStr) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", DeviceIdHelper.getDeviceId(context));
            jsonObject.put("sv", "2.0.1");
            jsonObject.put("oid", uniqueId);
            jsonObject.put("t", scrip);
            jsonObject.put("p", "1");

            // The "a" field is included only for a non-empty authStr.
            if (!TextUtils.isEmpty(authStr)) {
                jsonObject.put("a", authStr);
            }
            String json = jsonObject.toString();
            LoginPrefs prefs = LoginPrefs.getInstance(context);
            // The whole JSON is AES-ECB encrypted with the LoginPrefs security key and Base64
            // encoded, then appended after "&" with no parameter name; any failure is rethrown as
            // IllegalStateException.
            json = AesUtils.encryptEcbBase64(json, prefs.getSecurityKey());
            json = url + "&" + json;

            return json;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to build signed url", e);
        }
    }

    public static String buildUniqueId(String uniqueStr, String bloodNo) {
        if (!TextUtils.isEmpty(uniqueStr)) {
            String s = "";
            if (!TextUtils.isEmpty(bloodNo)) {
                // Every "****" is removed and the rest parsed as an int, so non-numeric text
                // throws NumberFormatException; only a four-character base-36 result gets "F"
                // appended, making five.
                s = Base36.toBase36(Integer.parseInt(bloodNo.replace("****", "")));
                if (s.length() == 4) {
                    s += "F";
                }
            }
            uniqueStr = s + uniqueStr;
        } else {
            // Without a base string the id is the prefix, then the upper-cased MD5 of a random
            // UUID, then a trailing "F", so each call yields a new id.
            String md5 = Md5Helper.md5(UUID.randomUUID().toString()).toUpperCase();
            uniqueStr = "";
            if (!TextUtils.isEmpty(bloodNo)) {
                uniqueStr = Base36.toBase36(Integer.parseInt(bloodNo.replace("****", "")));
                if (uniqueStr.length() == 4) {
                    uniqueStr += "F";
                }
            }
            uniqueStr += md5;
            uniqueStr += "F";
        }
        return uniqueStr;
    }
}
