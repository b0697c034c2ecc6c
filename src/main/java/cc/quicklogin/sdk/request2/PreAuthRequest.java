package cc.quicklogin.sdk.request2;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.login.request.ApiRequest;
import app.login.request.HttpClientResponse;
import app.login.request.RequestCallback2;
import app.login.util.Logger;
import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;

/**
 * @Description: 电信服务端预取号request
 * Sent over the cellular network, so the server sees the carrier's gateway. A code 0 answer
 * hands its body (token, mobile, operatorAppId) to the callback; anything else is a failure.
 */
public class PreAuthRequest extends ApiRequest {

    public PreAuthRequest(Context context, JSONObject params, RequestCallback2 callback) {
        this(context, "uaid/v2/auth/prefetch/ct", params, callback);
    }

    /** The same prefetch at another operator's path. */
    protected PreAuthRequest(Context context, String path, JSONObject params, RequestCallback2 callback) {
        super(context, path, params, callback);
    }

    private void notifyFailure(WebException exception) {
        setCacheable(true);
        if (getCallback() != null) {
            getCallback().onFailure(exception);
        }
    }

    @Override
    public void onStart() {
        try {
            JSONObject params = getJson() == null ? new JSONObject() : getJson();
            params.put("auth", getSettings().getAuth());
            params.put("sdk_version", "2.0.1");
            setJson(params);
        } catch (Exception e) {
            Logger.debugException(e);
        }
    }

    @Override
    public void onSuccess(HttpClientResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            int code = jsonObject.optInt("code", -1);
            String msg = jsonObject.optString("msg", "");
            JSONObject body = jsonObject.optJSONObject("body");
            if (code == 0 && body != null && !TextUtils.isEmpty(body.optString("token"))) {
                if (getCallback() != null) {
                    getCallback().onSuccess(body.toString());
                }
            } else {
                notifyFailure(ErrorCodes.PRE_FETCH_FAILED.setMsg("预取号失败，原因：" + code + "，" + msg));
            }
        } catch (Exception e) {
            notifyFailure(ErrorCodes.PRE_FETCH_FAILED.setMsg("预取号失败，json解析异常"));
        }
    }

    @Override
    public void onError(WebException e) {
        notifyFailure(e);
    }

    @Override
    public boolean isGet() {
        return false;
    }

    @Override
    public boolean isJsonBody() {
        return true;
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("sdkVersion", "2.0.1");
        headers.put("Connection", "close");
        return headers;
    }
}
