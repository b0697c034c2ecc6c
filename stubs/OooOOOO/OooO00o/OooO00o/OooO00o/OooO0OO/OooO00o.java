// Stand-in for the China Mobile login SDK that the JVerification CM/CM2 adapters drive (the
// carrier's SDK and its gateway can't be had here): every token request is answered with a refusal.
// This class: the SDK client. OooOo0O gets it; OooOO0o (phone info), OooOOO (token) and OooOOO0
// (login) are refused on the caller's callback; OooOO0O answers the device's operator and network
// type; OooOooO keeps the auth-page config, OooOoo closes the auth page and OooO0oo releases.
package OooOOOO.OooO00o.OooO00o.OooO00o.OooO0OO;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.config.ConfigReader;
import com.cmic.gen.sdk.view.AuthViewConfig;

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

    private void refuse(String appId, OooO0O0 callback) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", 200050);
            result.put("resultDesc", "carrier service unavailable");
            result.put("desc", "carrier service unavailable");
            result.put("appid", appId);
        } catch (JSONException ignore) {
        }
        if (OooO.debug) {
            Log.d("CMCC-SDK", result.toString());
        }
        if (callback != null) {
            callback.onGetTokenComplete(200050, result);
        }
    }

    public void OooOO0o(String appId, String appKey, OooO0O0 callback) {
        refuse(appId, callback);
    }

    public void OooOOO(String appId, String appKey, OooO0O0 callback) {
        refuse(appId, callback);
    }

    public void OooOOO0(String appId, String appKey, OooO0O0 callback) {
        refuse(appId, callback);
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
