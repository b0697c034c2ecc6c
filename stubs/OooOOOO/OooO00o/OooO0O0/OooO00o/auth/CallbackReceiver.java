// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: runs a filed preGetMobile request (method "a", called by reflection) at the gateway
// and answers its handler.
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
        Gateway.ask(context, config, new ResultListener() {
            @Override
            public void onResult(String resultCode, String resultDesc, OooO0O0 config, org.json.JSONObject result) {
                AuthClient.getInstance(context).deliverResult(resultCode, resultDesc, config, result);
            }
        });
    }
}
