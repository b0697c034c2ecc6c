// Stand-in for the China Unicom account SDK's token client that PlayerSdk drives; the carrier's
// token server can't be had here, so every token request is answered with a refusal in the
// SDK's result format.
package auth.sdk.token.client;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import sdk.callback.ResultCallback;

public class AuthSdk {
    private static final AuthSdk instance = new AuthSdk();
    private boolean logEnabled;

    public static AuthSdk getInstance() {
        return instance;
    }

    /**
     * The token of the last accepted request; none is ever accepted here.
     */
    public static String getDefaultValue() {
        return "";
    }

    public void init(Context context, String accountKey, String sessionId) {
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void requestToken(Context context, int timeout, int type, ResultCallback callback) {
        try {
            JSONObject response = new JSONObject();
            response.put("resultCode", 1);
            response.put("resultMsg", "carrier service unavailable");
            response.put("resultData", "");
            response.put("traceId", "");
            response.put("operatorType", "CU");
            if (logEnabled) {
                Log.i("uniaccount", response.toString());
            }
            if (callback != null) {
                callback.onResult(response.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
