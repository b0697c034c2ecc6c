package cc.quicklogin.sdk.prefetch;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.request.RequestCallback2;
import app.login.request.RequestDispatcher;
import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.open.OperatorType;
import cc.quicklogin.sdk.request2.TelecomPrefetchRequest;
import cc.quicklogin.sdk.token.TokenCallback;
import cc.quicklogin.sdk.token.TokenResult;

/**
 * CT prefetch through the telecom SDK: sends a TelecomPrefetchRequest and hands its result on as
 * a TokenResult.
 */
public class PreLoginManager {
    private static PreLoginManager instance;
    private final Context context;
    private final String appKey;

    private PreLoginManager(Context context, String appKey) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
    }

    public static synchronized PreLoginManager getInstance(Context context, String appKey) {
        if (instance == null) {
            instance = new PreLoginManager(context, appKey);
        }
        return instance;
    }

    /**
     * The timeout is left to the login's own watchdog, which ends the round when it passes.
     */
    public void preLogin(final TokenCallback callback, int timeout) {
        TelecomPrefetchRequest request = new TelecomPrefetchRequest(context, null, new RequestCallback2() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    TokenResult tokenResult = new TokenResult();
                    tokenResult.setCode(ErrorCodes.SUCCESS.getCode());
                    tokenResult.setOperatorType(OperatorType.CT.getType());
                    tokenResult.setToken(jsonObject.optString("token", ""));
                    tokenResult.setMobile(jsonObject.optString("mobile", ""));
                    tokenResult.setAuthCode(jsonObject.optString("authCode", ""));
                    tokenResult.setExpiredTime(jsonObject.optInt("expiredTime"));
                    tokenResult.setOperatorAppId(jsonObject.optString("operatorAppId", ""));
                    callback.onSuccess(tokenResult);
                } catch (JSONException e) {
                    callback.onError(ErrorCodes.PRE_FETCH_FAILED.setMsg("电信结果解析异常！"));
                }
            }

            @Override
            public void onFailure(WebException exception) {
                callback.onError(exception);
            }
        });
        RequestDispatcher.getInstance(context).addRequestWithPriority(request, true);
    }
}
