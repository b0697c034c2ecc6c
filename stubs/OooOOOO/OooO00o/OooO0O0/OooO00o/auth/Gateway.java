// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in
// (CarrierGateway, the sign-in service at signin.url).
// This class: one request to the gateway, answered in the SDK's result format: resultCode "103000"
// with a token (the masked number kept as "securityphone"), or the SDK's failure code
// (CarrierGateway.Answer.chinaMobileCode).
package OooOOOO.OooO00o.OooO0O0.OooO00o.auth;

import android.content.Context;

import com.um.qianqian.stub.server.CarrierGateway;

import org.json.JSONException;
import org.json.JSONObject;

import OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0;
import OooOOOO.OooO00o.OooO0O0.OooO00o.util.SecurePrefs;

final class Gateway {
    private Gateway() {
    }

    static void ask(Context context, OooO0O0 config, ResultListener listener) {
        CarrierGateway.Answer answer = CarrierGateway.requestChinaMobileToken(context, config.getStringOrEmpty("appid"));
        String code = String.valueOf(answer.chinaMobileCode());
        String desc = answer.msg;
        JSONObject json = new JSONObject();
        try {
            if (answer.status == CarrierGateway.OK) {
                json.put("token", answer.token);
                SecurePrefs.putString("securityphone", answer.mobile);
            }
            json.put("resultCode", code);
            json.put("desc", desc);
        } catch (JSONException e) {
            code = "200050";
            desc = e.getMessage();
        }
        listener.onResult(code, desc, config, json);
    }
}
