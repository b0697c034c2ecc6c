/*
 * Wraps a telecom account SDK behind AuthBase as a singleton that can be built only when that
 * SDK's classes load. getInstance returns null when they are missing or construction throws, and
 * it tries again on the next call. initLogin supplies the credentials for preGetPhoneInfo, and
 * setAppId supplies those for getToken. preGetPhoneInfo parses the SDK's JSON reply and caches the
 * access code, operator type and gwAuth value. login makes no SDK call: it takes and clears that
 * cache, so it succeeds only after a pre-login that stored a non-empty access code and gwAuth.
 */
package cn.jiguang.verifysdk.auth.ct2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.OooO;
import cn.com.chinatelecom.account.api.OooO0OO;
import cn.com.chinatelecom.account.api.OooO0o;
import cn.com.chinatelecom.account.api.OooOO0_2;
import cn.jiguang.verifysdk.core.auth.AuthBase;
import cn.jiguang.verifysdk.core.auth.AuthListener;
import cn.jiguang.verifysdk.core.auth.operator.ct2.callback.CtCallback;
import cn.jiguang.verifysdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Ct2Auth extends AuthBase {
    /**
     * Result codes that getToken and preGetPhoneInfo both turn into 2017 instead of their generic
     * failure code.
     */
    public static final List<Integer> errorCodes = new ArrayList<Integer>() {
        {
            add(-6);
            add(-20005);
            add(-20006);
        }
    };
    protected static final String authType = CT2_TYPE;
    private static volatile AuthBase instance;
    /**
     * Static and set once, when the singleton is created. It holds the application context rather
     * than the caller's context.
     */
    protected static Context appContext;
    private OooO0OO sdkClient;
    public CtSdk ctSdk;
    protected int preLoginType;
    protected int loginType;
    private String appId;
    private String appSecret;
    private String preLoginAppId;
    private String preLoginAppSecret;
    private String gwAuth;
    private String accessCode;
    private String operatorType;

    /**
     * instance is assigned only after sdkClient and ctSdk are set, so a construction failure never
     * publishes a half-built object. Callers must handle a null return.
     */
    public static AuthBase getInstance(Context context) {
        if (instance == null) {
            synchronized (Ct2Auth.class) {
                if (instance == null) {
                    try {
                        OooO0OO sdkClient = OooO0OO.OooO0O0();
                        CtSdk ctSdk = CtSdk.getInstance();
                        Ct2Auth authImpl = new Ct2Auth();
                        authImpl.ctSdk = ctSdk;
                        authImpl.sdkClient = sdkClient;
                        appContext = context.getApplicationContext();
                        instance = authImpl;
                    } catch (NoClassDefFoundError e) {
                        Logger.debug("Ct2AuthImpl", "init" + " Did not find ct sdk " + authType);
                    } catch (Throwable e) {
                        Logger.error("Ct2AuthImpl", "init ct sdk failed:", e);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public void getToken(final AuthListener listener) {
        Logger.debug("Ct2AuthImpl", "getToken appId: " + appId);

        // init runs again on every getToken with the credentials from setAppId, so setAppId must
        // come first.
        ctSdk.init(appContext, appId, appSecret);

        ctSdk.requestToken(new CtCallback() {
            @Override
            public void onSuccess(int code, String token, String message, String operator) {
                Logger.debug("Ct2AuthImpl",
                        "ct getToken" + " code=" + code + " token=" + token + " message=" + message + " operator=" + operator);
                // Success needs all three: code 0, the telecom operator and a non-empty token. For
                // example, code 0 with an empty token gives 2001, -20005 gives 2017, and 30901
                // gives 6006.
                boolean isSuccess = (code == 0 && OPERATOR_TELECOM.equals(operator) && !TextUtils.isEmpty(token));
                int errorCode = isSuccess ? 2000 : (errorCodes.contains(code)) ? 2017 : (code == 30901) ? 6006 : 2001;
                listener.onAuthResult(authType, "", errorCode, operator, code, message, token, "", "", null);
            }

            @Override
            public void onFail(int code, String msg) {
                Logger.debug("Ct2AuthImpl", "onFail code:" + code + ",msg:" + msg);
                // Every onFail reports 2001, whatever its code. The SDK's code and message are
                // passed through for diagnosis.
                listener.onAuthResult(authType, "", 2001, "", code, msg, "", "", "", null);
            }
        });
    }

    @Override
    public void initLogin(String appId, String appSecret, int opTimeout, Bundle options) {
        this.preLoginAppId = appId;
        this.preLoginAppSecret = appSecret;
        this.preLoginType = opTimeout;
    }

    @Override
    public String getType() {
        return authType;
    }

    @Override
    public void preGetPhoneInfo(final AuthListener listener) {
        Logger.debug("Ct2AuthImpl", "preGetPhoneInfo appId: " + preLoginAppId);

        // Passes the app context and the initLogin credentials, with a callback whose debug, info
        // and warn methods forward to Logger. These credentials must be set before
        // preGetPhoneInfo.
        sdkClient.OooO0o(appContext, preLoginAppId, preLoginAppSecret, new OooOO0_2() {
            @Override
            public void debug(String msg, String content) {
                Logger.debug(msg, content);
            }

            @Override
            public void info(String msg, String content) {
                Logger.info(msg, content);
            }

            @Override
            public void warn(String msg, String content, Throwable t) {
                Logger.warn(msg, content + " throwable = " + t.getMessage());
            }
        });

        OooO0o timeoutConfig = new OooO0o(10000, 10000, 20000);
        OooO resultCallback = new OooO() {
            @Override
            public void onResult(String result) {
                try {
                    Logger.debug("Ct2AuthImpl", "onResult:" + result);
                    // A non-JSON result throws here and is reported by the catch block as 7001
                    // with code -1.
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.optInt("result");
                    String resultMsg = jsonObject.optString("msg");
                    JSONObject data = jsonObject.optJSONObject("data");
                    String exchangeToken = null;
                    String phoneNumber = null;
                    String operatorType = null;
                    // The cache is overwritten whenever data is present, even on a non-zero
                    // result. When data is missing, the fields keep values from an earlier call,
                    // so the gwAuth put into extra below can be stale.
                    if (data != null) {
                        exchangeToken = data.optString("accessCode");
                        accessCode = exchangeToken;
                        phoneNumber = data.optString("number");
                        operatorType = data.optString("operatorType");
                        Ct2Auth.this.operatorType = operatorType;
                        gwAuth = data.optString("gwAuth");
                        Logger.info("Ct2AuthImpl", "[parseLoginAccessCodeFromCt] ct prelogin" + " expire time = " + data.optInt("expiredTime"));
                    }

                    boolean isSuccess = (resultCode == 0 && OPERATOR_TELECOM.equals(operatorType) && !TextUtils.isEmpty(exchangeToken));
                    // Same mapping as getToken but with 7000 for success and 7001 for generic
                    // failure. For example, result 0 with a telecom operator and an access code
                    // gives 7000, and -6 gives 2017.
                    int errorCode = isSuccess ? 7000 : (errorCodes.contains(resultCode)) ? 2017 : (resultCode == 30901) ? 6006 : 7001;
                    Bundle extra = new Bundle();
                    extra.putString("ct2_gwAuth", gwAuth);
                    listener.onAuthResult(authType, result, errorCode, operatorType, resultCode, resultMsg, exchangeToken, phoneNumber, null, extra);
                } catch (Throwable e) {
                    Logger.warn("Ct2AuthImpl", "ct prelogin" + " e: " + e);
                    String errorMsg = e.getMessage();
                    // The raw result string still goes to the listener, so it can inspect a reply
                    // that failed to parse.
                    listener.onAuthResult(authType, result, 7001, "", -1, errorMsg, "", "", "", null);
                }
            }
        };
        sdkClient.OooOO0o(timeoutConfig, resultCallback);
    }

    @Override
    public void setAppId(String appId, String appSecret, int opTimeout, Bundle options) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.loginType = opTimeout;
    }

    @Override
    public void login(final AuthListener listener) {
        // Take-and-clear: the cached values are copied, then nulled, so each pre-login result can
        // be used once. A second login without a new preGetPhoneInfo gets 6006.
        String tempToken = accessCode;
        String gwToken = gwAuth;
        String tempOperator = operatorType;
        accessCode = null;
        gwAuth = null;
        operatorType = null;
        Logger.debug("Ct2AuthImpl", "login appId: " + appId);

        int errorCode;
        Bundle extra = null;
        // Only the access code and gwAuth are checked, not the operator type. extra stays null on
        // failure, and on success it carries gwAuth under the ct2_gwAuth key.
        if (TextUtils.isEmpty(tempToken) || TextUtils.isEmpty(gwToken)) {
            Logger.warn("Ct2AuthImpl", "ct login" + " e . prelogin result invalid . ");
            errorCode = 6006;
        } else {
            errorCode = 6000;
            extra = new Bundle();
            extra.putString("ct2_gwAuth", gwToken);
        }
        listener.onAuthResult(authType, "", errorCode, tempOperator, 0, "", tempToken, "", "", extra);
    }
}
