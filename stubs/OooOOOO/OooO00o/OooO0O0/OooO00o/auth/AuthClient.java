// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: the SDK client; deliverResult hands a result to the request's registered handler.
package OooOOOO.OooO00o.OooO0O0.OooO00o.auth;

import android.content.Context;

import org.json.JSONObject;

import OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0;
import app.crypto.handler.ServiceHandler;
import app.crypto.util.ObjectRegistry;

public class AuthClient extends AuthClientBase {
    private static AuthClient instance;

    public static synchronized AuthClient getInstance(Context context) {
        if (instance == null) {
            instance = new AuthClient();
        }
        return instance;
    }

    public void deliverResult(String resultCode, String resultDesc, OooO0O0 config, JSONObject result) {
        String traceId = config.getStringOrEmpty("traceId");
        ServiceHandler handler = ObjectRegistry.getHandler(traceId);
        ObjectRegistry.removeHandler(traceId);
        if (handler != null) {
            int code;
            try {
                code = Integer.parseInt(resultCode);
            } catch (NumberFormatException e) {
                code = -1;
            }
            handler.onGetTokenComplete(code, result);
        }
    }
}
