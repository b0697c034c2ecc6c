// Stand-in for JVerification's carrier-adapter base of the CM adapters (the JVerification SDK core
// is not served here): the calls and commands its dispatcher sends to an adapter.
package cn.jiguang.verifysdk.auth.operator;

import android.os.Bundle;

public abstract class AuthBase {
    public static final String TYPE_CM = "CM";
    public static final String TYPE_CM2 = "CM2";
    public static final String OPERATOR_CM = "CM";
    public static final String OPERATOR_CU = "CU";
    public static final String OPERATOR_CT = "CT";

    public static final int CMD_SET_DEBUG = 1;
    public static final int CMD_RELEASE = 2;
    public static final int CMD_GET_OPERATOR_INFO = 3;
    public static final int CMD_FINISH_AUTH_ACTIVITY = 4;
    public static final int CMD_CHECK_AUTH_ACTIVITY = 5;
    public static final int CMD_IS_AUTH_ACTIVITY = 6;

    /**
     * Commands an adapter does not answer return null.
     */
    public Object dispatch(int what, Object obj) {
        return null;
    }

    public abstract void setCredentials(String appId, String appKey, int timeout, Bundle options);

    public abstract void updateCredentials(String appId, String appKey, int timeout, Bundle options);

    public abstract boolean isAvailable();

    public abstract String getName();

    public abstract void getToken(AuthListener listener);

    public abstract void preGetPhoneInfo(AuthListener listener);

    public abstract void login(AuthListener listener);
}
