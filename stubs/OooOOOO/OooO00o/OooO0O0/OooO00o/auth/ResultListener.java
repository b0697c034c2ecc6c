// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: the result of one auth-service step.
package OooOOOO.OooO00o.OooO0O0.OooO00o.auth;

import org.json.JSONObject;

import OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0;

public interface ResultListener {
    void onResult(String resultCode, String resultDesc, OooO0O0 config, JSONObject result);
}
