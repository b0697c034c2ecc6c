// Stand-in for JVerification's carrier-adapter result callback (the JVerification SDK core is not
// served here).
package cn.jiguang.verifysdk.core.auth;

import android.os.Bundle;

public interface AuthListener {
    void onAuthResult(String type, String result, int code, String operator, int resultCode,
                      String msg, String token, String mobile, String traceId, Bundle extra);
}
