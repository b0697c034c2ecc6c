// Stand-in for the China Unicom account SDK's token client that PlayerSdk drives (the carrier's SDK
// can't be had here): a token request goes to the carrier gateway stand-in (CarrierGateway, the
// sign-in service at signin.url) from a worker thread and is answered in the SDK's result format:
// resultCode 0 with resultData.accessCode and the masked mobile, or resultCode 1 and a message (not
// a Unicom SIM, no SIM, mobile data off, gateway not reached).
package auth.sdk.token.client;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import com.um.qianqian.stub.server.CarrierGateway;

import sdk.callback.ResultCallback;

public class AuthSdk {
    private static final AuthSdk instance = new AuthSdk();
    private boolean logEnabled;

    public static AuthSdk getInstance() {
        return instance;
    }

    private static volatile String lastToken = "";

    /**
     * The token of the last accepted request ("" before any).
     */
    public static String getDefaultValue() {
        return lastToken;
    }

    public void init(Context context, String accountKey, String sessionId) {
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void requestToken(final Context context, int timeout, int type, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject response = new JSONObject();
                    int operator = CarrierGateway.operator(context);
                    CarrierGateway.Answer answer = operator == 1 || operator == 3 ? null : CarrierGateway.requestToken(context, "cu");
                    if (answer != null && answer.status == CarrierGateway.OK) {
                        lastToken = answer.token;
                        JSONObject data = new JSONObject();
                        data.put("accessCode", answer.token);
                        data.put("mobile", answer.mobile);
                        data.put("expires", 1800);
                        response.put("resultCode", 0);
                        response.put("resultMsg", "成功");
                        response.put("resultData", data);
                    } else {
                        response.put("resultCode", 1);
                        response.put("resultMsg", answer == null ? "非联通号码" : answer.msg);
                        response.put("resultData", "");
                    }
                    response.put("traceId", java.util.UUID.randomUUID().toString().replace("-", ""));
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
        }).start();
    }
}
