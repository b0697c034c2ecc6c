package cc.quicklogin.sdk.request2;

import android.content.Context;

import org.json.JSONObject;

import app.login.request.ApiRequest;
import app.login.request.HttpClientResponse;
import app.login.request.RequestCallback2;
import app.login.util.Logger;
import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.identity.ConfigStore;

/**
 * @Description: 获取客户端校验信息request
 * Stores the body of a code 0 answer as the client-valid value.
 */
public class ConfigRequest extends ApiRequest {

    public ConfigRequest(Context context, JSONObject params, RequestCallback2 callback) {
        super(context, "uaid/v2/auth/client/config", params, callback);
    }

    @Override
    public void onStart() {
        try {
            JSONObject params = getJson() == null ? new JSONObject() : getJson();
            params.put("auth", getSettings().getAuth());
            setJson(params);
        } catch (Exception e) {
            Logger.debugException(e);
        }
    }

    @Override
    public void onSuccess(HttpClientResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            if (jsonObject.optInt("code", -1) == 0) {
                String body = jsonObject.optString("body");
                ConfigStore.getInstance(context).setClientValid(body);
                if (getCallback() != null) {
                    getCallback().onSuccess(body);
                }
            } else if (getCallback() != null) {
                getCallback().onFailure(ErrorCodes.INIT_FAILED.setMsg("get client config error. code:" + jsonObject.optInt("code", -1) + ",msg:" + jsonObject.optString("msg")));
            }
        } catch (Exception e) {
            Logger.debugException(e);
        }
    }

    @Override
    public void onError(WebException e) {
        if (getCallback() != null) {
            getCallback().onFailure(e);
        }
    }

    @Override
    public boolean isGet() {
        return false;
    }
}
