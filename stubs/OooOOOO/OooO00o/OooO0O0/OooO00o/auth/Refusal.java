// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's server can't be had here, so every request it would send is refused.
// This class: the refusal every step answers with.
package OooOOOO.OooO00o.OooO0O0.OooO00o.auth;

import org.json.JSONException;
import org.json.JSONObject;

final class Refusal {
    static final String CODE = "200050";
    static final String DESC = "carrier service unavailable";

    static JSONObject json() {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", CODE);
            json.put("desc", DESC);
        } catch (JSONException ignore) {
        }
        return json;
    }
}
