// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's server can't be had here, so every request it would send is refused.
// This class: the auth and token steps of loginAuth, each refused.
package OooOOOO.OooO00o.OooO0O0.OooO00o.auth;

import android.content.Context;

import OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0;

public class AuthService {
    private static AuthService instance;

    public static synchronized AuthService getInstance(Context context) {
        if (instance == null) {
            instance = new AuthService();
        }
        return instance;
    }

    public void requestAuth(OooO0O0 config, ResultListener listener) {
        listener.onResult(Refusal.CODE, Refusal.DESC, config, Refusal.json());
    }

    public void requestToken(OooO0O0 config, ResultListener listener) {
        listener.onResult(Refusal.CODE, Refusal.DESC, config, Refusal.json());
    }
}
