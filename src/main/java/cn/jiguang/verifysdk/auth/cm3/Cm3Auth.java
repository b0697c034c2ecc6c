/*
 * Wraps the quick-login LoginManager behind the AuthBase contract as a lazily created singleton.
 * initLogin or setAppId stores the app id, and the first preGetPhoneInfo or login hands it to
 * LoginManager.initInstance; later app id changes never reach the SDK. preGetPhoneInfo runs a
 * forced pre-login and reports 7000 or 7001, caching the access code and mobile on success. login
 * runs a plain pre-login and reports 6000 or 6001 together with the SDK's own result code. Both
 * requests pass 10000 to the SDK and deliver results only through the AuthListener callback.
 */
package cn.jiguang.verifysdk.auth.cm3;

import android.content.Context;
import android.os.Bundle;

import cc.quicklogin.sdk.LoginManager;
import cc.quicklogin.sdk.open.LoginInfo;
import cc.quicklogin.sdk.open.LoginInfoCallback;

import cn.jiguang.verifysdk.core.auth.AuthBase;
import cn.jiguang.verifysdk.core.auth.AuthListener;
import cn.jiguang.verifysdk.util.Logger;

/**
 *
 * 实现认证接口
 */
public class Cm3Auth extends AuthBase {
    /**
     * Sent as the first argument of every onAuthResult, so listeners can tell which implementation
     * answered.
     */
    private static final String authType = CM3_TYPE;
    private Context context;
    private static volatile AuthBase instance;
    private String appId;
    private String accessCode;
    private String phoneNumber;
    private boolean initialized = false;

    private Cm3Auth(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * other threads. Only the Context from the first call is kept, and later contexts are ignored.
     */
    public static AuthBase getInstance(Context context) {
        if (instance == null) {
            synchronized (Cm3Auth.class) {
                if (instance == null) {
                    instance = new Cm3Auth(context);
                }
            }
        }
        return instance;
    }

    // Initialises the quick-login SDK only once
    private void init() {
        Logger.debug("Cm3AuthImpl", "init  cm sdk " + " == init: " + initialized);
        // The flag is set only here. appId is read at this moment, so initLogin or setAppId must
        // run before the first pre-login or login, or the SDK is initialised with a null app id
        // for good.
        if (!initialized) {
            LoginManager.initInstance(context, appId);
            if (Logger.debugEnabled) {
                LoginManager.getInstance().enableDebugMode();
            }
            Logger.error("Cm3AuthImpl", "init  cm sdk " + " == appId: " + appId);
            initialized = true;
        }
    }

    @Override
    public void getToken(final AuthListener listener) {
        Logger.debug("Cm3AuthImpl", "start cm getToken");
    }

    @Override
    public void initLogin(String appId, String appSecret, int timeout, Bundle bundle) {
        // setAppId stores the same field, so either setter is enough before init runs.
        this.appId = appId;
        Logger.error("Cm3AuthImpl", "initLogin :" + appId);
    }

    @Override
    public boolean isAvailable() {
        // Unconditionally true, so the SDK's presence is never checked before use.
        return true;
    }

    @Override
    public String getType() {
        return authType;
    }

    @Override
    public void preGetPhoneInfo(final AuthListener listener) {
        Logger.debug("Cm3AuthImpl", "preGetPhoneInfo :" + appId);
        init();
        LoginManager.getInstance().preLoginForced(new LoginInfoCallback() {
            @Override
            public void onComplete(LoginInfo loginInfo) {
                // These defaults are what gets reported if reading loginInfo throws. resultCode
                // then stays -1, so the failure branch below runs with empty strings.
                String mobile = "";
                String token = "";
                int resultCode = -1;
                String msg = "";
                String operator = "";
                String traceId = "";
                try {
                    resultCode = loginInfo.getResultCode();
                    msg = loginInfo.getMsg();
                    Logger.debug("Cm3AuthImpl", "cm getToken" + " resultCode=" + resultCode + " getMsg=" + msg);
                    operator = loginInfo.getOperatorType();
                    traceId = loginInfo.getTraceId();
                    token = loginInfo.getAccessCode();
                    mobile = loginInfo.getMobile();
                } catch (Throwable e) {
                    Logger.verbose("Cm3AuthImpl", "preGetPhoneInfo" + " Throwable " + e.getMessage());
                }
                String summary = "";
                int authCode = 7000;
                // Only result code 0 counts as success. For example, 0 gives 7000 and stores token
                // and mobile in the fields. Any other code, including the -1 default, gives 7001
                // and leaves earlier cached values untouched.
                if (resultCode == 0) {
                    summary = "cm3 getToken" + " code=" + token + " phoneNum=" + mobile;
                    Logger.debug("Cm3AuthImpl", summary);
                    accessCode = token;
                    phoneNumber = mobile;
                } else {
                    Logger.debug("Cm3AuthImpl", "onGetAccessCodeFail");
                    authCode = 7001;
                }
                // The fifth argument is fixed at 0 here, while login forwards the SDK's result
                // code in that position.
                listener.onAuthResult(authType, summary, authCode, operator, 0, msg, token, mobile, traceId, null);
            }
        }, 10000);
    }

    @Override
    public void setAppId(String appId, String appSecret, int opTimeout, Bundle options) {
        this.appId = appId;
    }

    @Override
    public void login(final AuthListener listener) {
        Logger.debug("Cm3AuthImpl", "login :" + appId);
        init();
        // Uses the non-forced preLogin, unlike preGetPhoneInfo, and does not read or update the
        // cached accessCode and phoneNumber.
        LoginManager.getInstance().preLogin(new LoginInfoCallback() {
            @Override
            public void onComplete(LoginInfo loginInfo) {
                String mobile = null;
                String msg = null;
                String traceId = null;
                String token = null;
                // authCode starts at 6001 and becomes 6000 only when getResultCode returns 0. If
                // reading loginInfo throws first, code stays -1 and the string fields stay null.
                int code = -1;
                int authCode = 6001;
                try {
                    code = loginInfo.getResultCode();
                    if (code == 0) {
                        authCode = 6000;
                    }

                    msg = loginInfo.getMsg();
                    token = loginInfo.getAccessCode();
                    mobile = loginInfo.getMobile();
                    traceId = loginInfo.getTraceId();
                    Logger.debug("Cm3AuthImpl", loginInfo.toString());
                } catch (Throwable e) {
                    Logger.verbose("Cm3AuthImpl", "login" + " Throwable " + e.getMessage());
                }

                listener.onAuthResult(authType, null, authCode, null, code, msg, token, mobile, traceId, null);
            }
        }, 10000);
    }
}
