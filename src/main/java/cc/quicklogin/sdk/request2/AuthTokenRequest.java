package cc.quicklogin.sdk.request2;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.login.request.ApiRequest;
import app.login.request.HttpClientResponse;
import app.login.request.RequestCallback2;
import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;

/**
 * @Description: 移动换取token request
 * Trades the phone scrip of PhoneScripRequest for a token: resultCode 103000 hands the token to
 * the callback.
 */
public class AuthTokenRequest extends ApiRequest {

    public AuthTokenRequest(Context context, JSONObject params, RequestCallback2 callback) {
        super(context, "https://rcs.cmpassport.com/unisdk/rs/getAuthToken", params, callback);
    }

    private void notifyFailure(WebException exception) {
        setCacheable(true);
        if (getCallback() != null) {
            getCallback().onFailure(exception);
        }
    }

    @Override
    public void onSuccess(HttpClientResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            String resultCode = jsonObject.optString("resultCode", "-1");
            String token = jsonObject.optString("token");
            if ("103000".equals(resultCode) && !TextUtils.isEmpty(token)) {
                if (getCallback() != null) {
                    getCallback().onSuccess(token);
                }
            } else {
                notifyFailure(ErrorCodes.PRE_FETCH_FAILED.setMsg("移动取号失败，原因：" + resultCode + "，" + jsonObject.optString("desc")));
            }
        } catch (Exception e) {
            notifyFailure(ErrorCodes.PRE_FETCH_FAILED.setMsg("移动取号失败，json解析异常"));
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
}
