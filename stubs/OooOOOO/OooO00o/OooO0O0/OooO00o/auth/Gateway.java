// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in
// (CarrierGateway, the sign-in service at signin.url).
// This class: one request to the gateway, answered in the SDK's result format: resultCode "103000"
// with a token (the masked number kept as "securityphone"), or the SDK's failure code (105013/105012
// a Unicom/Telecom SIM, 200010 no SIM, 200027 mobile data off, 200050 gateway not reached).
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
        String code;
        String desc;
        JSONObject json = new JSONObject();
        int operator = CarrierGateway.operator(context);
        try {
            if (operator == 2 || operator == 3) {
                code = operator == 2 ? "105013" : "105012";
                desc = "not a China Mobile number";
            } else {
                CarrierGateway.Answer answer = CarrierGateway.requestToken(context, config.getStringOrEmpty("appid"));
                if (answer.status == CarrierGateway.OK) {
                    code = "103000";
                    desc = "success";
                    json.put("token", answer.token);
                    SecurePrefs.putString("securityphone", answer.mobile);
                } else {
                    code = answer.status == CarrierGateway.NO_SIM ? "200010"
                            : answer.status == CarrierGateway.DATA_OFF ? "200027" : "200050";
                    desc = answer.msg;
                }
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
