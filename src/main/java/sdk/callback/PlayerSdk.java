/*
 * Provides a single entry point that stores account settings in SdkConfig and delegates
 * authentication requests to AuthSdk. init has to succeed before requestAuth or requestVerify.
 * Until it does, both reply through the callback with a JSON error and do not call AuthSdk. The
 * stored application context also serves as the initialized flag.
 */
package sdk.callback;

import auth.sdk.token.client.AuthSdk;
import app.device.util.ContextIdHelper;
import app.device.util.MobileNetworkRequester;
import app.device.util.NetworkUtils;
import app.device.util.SdkConfig;
import app.device.util.SdkLog;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class PlayerSdk {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PlayerSdk instance;
    private Context context;

    private PlayerSdk() {}

    public static PlayerSdk getInstance() {
        if (instance == null) {
            synchronized (PlayerSdk.class) {
                if (instance == null) {
                    instance = new PlayerSdk();
                }
            }
        }
        return instance;
    }

    public void setDebugMode(boolean enableDebug) {
        AuthSdk.getInstance().setLogEnabled(enableDebug);
    }

    public Context getContext() {
        return context;
    }

    public String getToken() {
        return AuthSdk.getDefaultValue();
    }

    public boolean init(Context context, String accountKey, String sessonId) {
        if (context == null || TextUtils.isEmpty(accountKey) || TextUtils.isEmpty(sessonId)) {
            SdkLog.logError("初始化参数不能为空");
            return false;
        }
        // A second init keeps the first account key and session id, ignores the new arguments and
        // still returns true.
        if (this.context != null) {
            SdkLog.logError("重复初始化");
            return true;
        }

        // Keeping the application context rather than the passed one avoids holding a short-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
        SdkConfig.setAccountKey(accountKey);
        SdkConfig.setSessionId(sessonId);
        AuthSdk.getInstance().init(this.context, accountKey, sessonId);

        SdkConfig.setAuthCode(NetworkUtils.getAppLabel(this.context));
        SdkConfig.setToken(ContextIdHelper.getContextId(this.context));

        return true;
    }

    public void requestAuth(int timeout, ResultCallback resultCallback) {
        if (context == null || TextUtils.isEmpty(SdkConfig.getAccountKey()) || TextUtils.isEmpty(SdkConfig.getSessionId())) {
            sendError(resultCallback, "sdk未初始化");
            return;
        }
        // The timeout is stored in SdkConfig and is also passed directly to AuthSdk.
        SdkConfig.setTimeout(timeout);
        // The third argument is the only difference from requestVerify, which passes 2 instead of
        // 1.
        AuthSdk.getInstance().requestToken(context, timeout, 1, resultCallback);
    }

    public void requestVerify(int timeout, ResultCallback resultCallback) {
        if (context == null || TextUtils.isEmpty(SdkConfig.getAccountKey()) || TextUtils.isEmpty(SdkConfig.getSessionId())) {
            sendError(resultCallback, "sdk未初始化");
            return;
        }
        SdkConfig.setTimeout(timeout);
        AuthSdk.getInstance().requestToken(context, timeout, 2, resultCallback);
    }

    public void stopProxy() {
        MobileNetworkRequester.getInstance().release();
    }

    public void setLogEnabled(boolean isTestMode) {
        SdkConfig.setTestMode(isTestMode);
    }

    // Reports a failure to the callback in the SDK's JSON result format
    private void sendError(ResultCallback callback, String msg) {
        // The error is logged even when callback is null. A failure while building the JSON is
        // printed rather than thrown.
        SdkLog.logError(msg);
        try {
            JSONObject response = new JSONObject();
            // resultCode 1 marks this reply as a failure, and resultData and traceId are empty
            // strings in every error reply.
            response.put("resultCode", 1);
            response.put("resultMsg", msg);
            response.put("resultData", "");
            response.put("traceId", "");
            response.put("operatorType", "CU");
            if (callback != null) {
                callback.onResult(response.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
