/*
 * Builds an encrypted login-log upload for the "log/sdk/login/report" endpoint and only debug-logs
 * the server's answer. The constructor takes "key" out of the caller's JSON, adds platform, model
 * and device id, and AES-encrypts the remaining fields into a single "info" field. The removed key
 * travels in the "key" header instead.
 */
package cc.quicklogin.sdk.request2;

import app.login.request.ApiRequest;
import app.login.request.HttpClientResponse;
import app.login.request.RequestCallback2;
import app.login.util.AesUtils;
import app.login.util.Logger;

import android.content.Context;
import android.os.Build;

import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.identity.DeviceIdHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 登录日志上报request
 */
public class LoginReportRequest extends ApiRequest {

    /**
     * Value of the caller's "key" field, captured in the constructor and sent only as a request
     * header by getHeaders.
     */
    private String key;

    public LoginReportRequest(Context context, JSONObject objParams, RequestCallback2 callback) {
        super(context, "log/sdk/login/report",objParams, callback);

        JSONObject obj = new JSONObject();
        try {
            String key = objParams.optString("key");
            this.key = key;
            // Removing the key before encryption keeps it out of the encrypted body; getHeaders
            // sends it as a header instead.
            objParams.remove("key");
            objParams.put("platform", 1);
            objParams.put("model", Build.MODEL);
            objParams.put("device_id", DeviceIdHelper.getDeviceId(context));
            Logger.debug("log report: " + objParams.toString());
            // The key comes from getSettings(), the same accessor through which
            // PrecheckConfigRequest's constructor stores its newly generated key with
            // setSecurityKey.
            String ciphertext = AesUtils.encryptEcbBase64(objParams.toString(), getSettings().getSecurityKey());
            obj.put("info", ciphertext);
            setJson(obj);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and setJson is never reached, so the
            // request goes out without this body.
            e.printStackTrace();
        }
    }


    @Override
    public void onSuccess(HttpClientResponse httpClientResponse) {
        Logger.debug("LoginReportRequest, response:" + httpClientResponse.toString());
    }

    @Override
    public void onError(WebException webException) {
    }

    @Override
    public boolean isGet() {
        return false;
    }


    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("sdkVersion", "2.0.1");
        //key
        headers.put("key", this.key);
        headers.put("type","1");
        headers.put("Connection","close");
        return headers;
    }
}
