// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: the client base whose method "a" PrefetchManager calls by reflection; it files the
// request (app id, key, method, handler) for the later steps.
package OooOOOO.OooO00o.OooO0O0.OooO00o.auth;

import OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0;
import app.crypto.handler.ServiceHandler;
import app.crypto.util.ObjectRegistry;

public class AuthClientBase {

    private void a(OooO0O0 config, String appId, String appKey, String methodName, int mode, ServiceHandler handler) {
        config.putString("appid", appId);
        config.putString("appkey", appKey);
        config.putString("method", methodName);
        config.putInt("mode", mode);
        ObjectRegistry.putHandler(config.getStringOrEmpty("traceId"), handler);
    }
}
