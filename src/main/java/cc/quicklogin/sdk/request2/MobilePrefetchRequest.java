package cc.quicklogin.sdk.request2;

import android.content.Context;

import org.json.JSONObject;

import app.login.request.RequestCallback2;

/**
 * @Description: 移动服务端预取号request
 * Sent over the cellular network, so the server sees the carrier's gateway. A code 0 answer
 * hands its body (token, mobile, operatorAppId) to the callback; anything else is a failure.
 */
public class MobilePrefetchRequest extends PreAuthRequest {

    public MobilePrefetchRequest(Context context, JSONObject params, RequestCallback2 callback) {
        super(context, "uaid/v2/auth/prefetch/cm", params, callback);
    }
}
