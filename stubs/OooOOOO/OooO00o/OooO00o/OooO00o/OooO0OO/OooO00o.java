// Stand-in for the China Mobile login SDK that the JVerification CM/CM2 adapters drive (the
// carrier's SDK can't be had here): its requests go to the carrier gateway stand-in (CarrierGateway,
// the sign-in service at signin.url), which gives a token for the SIM's own number when the SIM is
// ready and mobile data is on.
// This class: the SDK client. OooOo0O gets it; OooOO0o (phone info), OooOOO (token) and OooOOO0
// (login) answer on the caller's callback, from a worker thread, in the SDK's result format
// (resultCode 103000 and a token; 105013/105012 for a Unicom/Telecom SIM, 200010 no SIM, 200027 mobile
// data off, 200050 gateway not reached); OooOO0O answers the device's operator and network type;
// OooOooO keeps the auth-page config, OooOoo closes the auth page and OooO0oo releases.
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
                int code;
                try {
                    int operator = CarrierGateway.operator(context);
                    CarrierGateway.Answer answer = operator == 2 || operator == 3 ? null : CarrierGateway.requestToken(context, appId);
                    if (operator == 2) {
                        code = 105013;
                        result.put("resultDesc", "not a China Mobile number (China Unicom SIM)");
                    } else if (operator == 3) {
                        code = 105012;
                        result.put("resultDesc", "not a China Mobile number (China Telecom SIM)");
                    } else if (answer.status == CarrierGateway.OK) {
                        code = 103000;
                        result.put("resultDesc", "success");
                        if (phoneInfo) {
                            result.put("desc", "true");
                            result.put("securityphone", answer.mobile);
                        } else {
                            result.put("token", answer.token);
                            result.put("authType", "4");
                        }
                    } else {
                        code = answer.status == CarrierGateway.NO_SIM ? 200010
                                : answer.status == CarrierGateway.DATA_OFF ? 200027 : 200050;
                        result.put("resultDesc", answer.msg);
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
