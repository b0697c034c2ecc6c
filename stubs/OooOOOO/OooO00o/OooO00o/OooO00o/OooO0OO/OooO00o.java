// Stand-in for the China Mobile login SDK that the JVerification CM/CM2 adapters drive (the
// carrier's SDK can't be had here): its requests go to the carrier gateway stand-in (CarrierGateway,
// the sign-in service at signin.url), which gives a token for the SIM's own number when the SIM is
// ready and mobile data is on.
// This class: the SDK client. OooOo0O gets it; OooOO0o (phone info), OooOOO (token) and OooOOO0
// (login) answer on the caller's callback, from a worker thread, in the SDK's result format
// (resultCode 103000 and a token, or a failure code: CarrierGateway.Answer.chinaMobileCode);
// OooOO0O answers the device's operator and network type; OooOooO keeps the auth-page config,
// OooOoo closes the auth page and OooO0oo releases.
package OooOOOO.OooO00o.OooO00o.OooO00o.OooO0OO;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.config.ConfigReader;
import com.cmic.gen.sdk.view.AuthViewConfig;
import com.um.qianqian.stub.server.CarrierGateway;

public class OooO00o {
    private static OooO00o instance;
    private final Context context;
    private AuthViewConfig authViewConfig;

    private OooO00o(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OooO00o OooOo0O(Context context) {
        if (instance == null) {
            instance = new OooO00o(context);
        }
        return instance;
    }

    /** Asks the gateway on a worker thread; phoneInfo answers the masked number instead of the token. */
    private void request(final String appId, final boolean phoneInfo, final OooO0O0 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                CarrierGateway.Answer answer = CarrierGateway.requestChinaMobileToken(context, appId);
                int code = answer.chinaMobileCode();
                try {
                    result.put("resultDesc", answer.msg);
                    if (answer.status == CarrierGateway.OK && phoneInfo) {
                        result.put("desc", "true");
                        result.put("securityphone", answer.mobile);
                    } else if (answer.status == CarrierGateway.OK) {
                        result.put("token", answer.token);
                        result.put("authType", "4");
                    } else if (answer.status != CarrierGateway.OTHER_OPERATOR) {
                        result.put("desc", answer.msg);
                    }
                    result.put("resultCode", code);
                    result.put("traceId", java.util.UUID.randomUUID().toString().replace("-", ""));
                } catch (JSONException e) {
                    code = 200050;
                }
                if (OooO.debug) {
                    Log.d("CMCC-SDK", result.toString());
                }
                if (callback != null) {
                    callback.onGetTokenComplete(code, result);
                }
            }
        }).start();
    }

    public void OooOO0o(String appId, String appKey, OooO0O0 callback) {
        request(appId, true, callback);
    }

    public void OooOOO(String appId, String appKey, OooO0O0 callback) {
        request(appId, false, callback);
    }

    public void OooOOO0(String appId, String appKey, OooO0O0 callback) {
        request(appId, false, callback);
    }

    public JSONObject OooOO0O(Context context) {
        return ConfigReader.forContext(context).readConfig(context);
    }

    public void OooOooO(AuthViewConfig config) {
        this.authViewConfig = config;
    }

    public void OooOoo() {
    }

    public void OooO0oo() {
        authViewConfig = null;
    }
}
