// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's server can't be had here, so every request it would send is refused.
// This class: runs a filed preGetMobile request (method "a", called by reflection) and answers
// its handler with the refusal.
package OooOOOO.OooO00o.OooO0O0.OooO00o.auth;

import android.content.Context;

import OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0;

public class CallbackReceiver {
    private static CallbackReceiver instance;

    public static synchronized CallbackReceiver getReceiver(Context context) {
        if (instance == null) {
            instance = new CallbackReceiver(context);
        }
        return instance;
    }

    private final Context context;

    private CallbackReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    void a(OooO0O0 config) {
        AuthClient.getInstance(context).deliverResult(Refusal.CODE, Refusal.DESC, config, Refusal.json());
    }
}
