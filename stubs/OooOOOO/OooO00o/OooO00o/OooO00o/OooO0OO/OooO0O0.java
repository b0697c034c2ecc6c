// Stand-in for the China Mobile login SDK that the JVerification CM/CM2 adapters drive (the
// carrier's SDK can't be had here): its requests go to the carrier gateway stand-in (CarrierGateway).
// This class: the token callback.
package OooOOOO.OooO00o.OooO00o.OooO00o.OooO0OO;

import org.json.JSONObject;

public interface OooO0O0 {
    void onGetTokenComplete(int resultCode, JSONObject result);
}
