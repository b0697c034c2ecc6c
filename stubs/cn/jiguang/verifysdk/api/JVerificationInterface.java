/*
 * Stand-in for JVerification's JVerificationInterface (the JVerification SDK is not served here).
 * One-tap login asks the carrier's gateway for the SIM's number over mobile data; no carrier is
 * reachable here, so loginAuth always reports the SDK's failure code 6001 and never a token.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    static final int CODE_LOGIN_FAILED = 6001;

    private static JVerifyUIConfig uiConfig;

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_LOGIN_FAILED, "fetch loginToken failed: no carrier network", "");
    }
}
