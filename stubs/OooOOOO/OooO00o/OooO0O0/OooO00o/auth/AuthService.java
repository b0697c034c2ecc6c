// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: the auth and token steps of loginAuth; the token step asks the gateway.
package OooOOOO.OooO00o.OooO0O0.OooO00o.auth;

import android.content.Context;

import OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0;

public class AuthService {
    private static AuthService instance;
    private final Context context;

    private AuthService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AuthService getInstance(Context context) {
        if (instance == null) {
            instance = new AuthService(context);
        }
        return instance;
    }

    public void requestAuth(OooO0O0 config, ResultListener listener) {
        listener.onResult("103000", "success", config, new org.json.JSONObject());
    }

    public void requestToken(OooO0O0 config, ResultListener listener) {
        Gateway.ask(context, config, listener);
    }
}
