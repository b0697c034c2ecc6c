// Stand-in for JVerification's carrier-adapter base of the CU adapters (the JVerification SDK core
// is not served here): the calls its dispatcher makes on an adapter.
package cn.jiguang.verifysdk.auth.core;

import android.os.Bundle;

public abstract class AuthBase {
    public static final String TYPE_CU = "CU";
    public static final String TYPE_CU3 = "CU3";
    public static final int OPTION_DEBUG_MODE = 1;

    public boolean isSupported() {
        return true;
    }

    public abstract void init(String productId, String productKey, int timeout, Bundle extra);

    public abstract void initLogin(String productId, String productKey, int timeout, Bundle extra);

    public abstract void getToken(AuthListener listener);

    public abstract void preGetPhoneInfo(AuthListener listener);

    public abstract void login(AuthListener listener);

    public abstract String getType();

    public Object setOption(int option, Object value) {
        return null;
    }
}
