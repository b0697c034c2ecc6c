// Stand-in for JVerification's carrier-adapter base of the CM3/CT2/CT4 adapters (the
// JVerification SDK core is not served here): the calls its dispatcher makes on an adapter.
package cn.jiguang.verifysdk.core.auth;

import android.os.Bundle;

public abstract class AuthBase {
    public static final String CM3_TYPE = "CM3";
    public static final String CT2_TYPE = "CT2";
    public static final String CT4_TYPE = "CT4";
    public static final String OPERATOR_TELECOM = "CT";

    public abstract boolean isAvailable();

    public abstract void setAppId(String appId, String appSecret, int opTimeout, Bundle options);

    public abstract void initLogin(String appId, String appSecret, int timeout, Bundle options);

    public abstract void getToken(AuthListener listener);

    public abstract void preGetPhoneInfo(AuthListener listener);

    public abstract void login(AuthListener listener);

    public abstract String getType();

    public Object setOption(int option, Object value) {
        return null;
    }
}
