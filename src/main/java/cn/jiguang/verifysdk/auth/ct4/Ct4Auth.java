/*
 * Wraps the quick-login LoginManager behind AuthBase for the CT4 type as a lazily created
 * singleton whose SDK is initialised once. preGetPhoneInfo runs a pre-login, reports 7000 or 7001,
 * and on success caches the operator type, access code, phone number and trace id. login makes no
 * SDK call: it takes and clears that cache and reports 6000 when both the access code and the
 * phone number are non-empty, otherwise 6006. The app id must be set through initLogin or setAppId
 * before the first preGetPhoneInfo, because init reads it only once.
 */
package cn.jiguang.verifysdk.auth.ct4;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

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
public class Ct4Auth extends AuthBase {
    private static final String authType = CT4_TYPE;
    private Context context;
    private static volatile AuthBase instance;
    private String appId;
    private String operatorType;
    private String accessCode;
    private String phoneNumber;
    private String traceId;
    private boolean initialized = false;

    private Ct4Auth(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on a volatile field. Only the first caller's Context is kept.
     */
    public static AuthBase getInstance(Context context) {
        if (instance == null) {
            synchronized (Ct4Auth.class) {
                if (instance == null) {
                    instance = new Ct4Auth(context);
                }
            }
        }
        return instance;
    }

    // Initialises the quick-login SDK only once
    private void init() {
        Logger.debug("Ct4AuthImpl", "init  ct sdk " + " == init: " + initialized);
        // appId is read only on this first pass, and later setAppId calls do not reinitialise the
        // SDK.
        if (!initialized) {
            LoginManager.initInstance(context, appId);
            if (Logger.debugEnabled) {
                LoginManager.getInstance().enableDebugMode();
            }
            Logger.error("Ct4AuthImpl", "init  ct sdk " + " == appId: " + appId);
            initialized = true;
        }
    }

    @Override
    public void getToken(final AuthListener listener) {
        Logger.debug("Ct4AuthImpl", "start ct getToken");
    }

    @Override
    public void initLogin(String appId, String appSecret, int timeout, Bundle bundle) {
        this.appId = appId;
        Logger.error("Ct4AuthImpl", "initLogin :" + appId);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getType() {
        return authType;
    }

    @Override
    public void preGetPhoneInfo(final AuthListener listener) {
        Logger.debug("Ct4AuthImpl", "preGetPhoneInfo :" + appId);
        init();
        LoginManager.getInstance().preLogin(new LoginInfoCallback() {
            @Override
            public void onComplete(LoginInfo loginInfo) {
                // These defaults are reported if reading loginInfo throws, and resultCode -1 then
                // forces the 7001 branch.
                String mobile = "";
                String token = "";
                int resultCode = -1;
                String msg = "";
                String operator = "";
                String traceId = "";
                try {
                    resultCode = loginInfo.getResultCode();
                    msg = loginInfo.getMsg();
                    Logger.debug("Ct4AuthImpl", "ct getToken" + " resultCode=" + resultCode + " getMsg=" + msg);
                    operator = loginInfo.getOperatorType();
                    traceId = loginInfo.getTraceId();
                    token = loginInfo.getAccessCode();
                    mobile = loginInfo.getMobile();
                } catch (Throwable e) {
                    Logger.verbose("Ct4AuthImpl", "preGetPhoneInfo" + " Throwable " + e.getMessage());
                }
                String summary = "";
                int authCode = 7000;
                // Only code 0 updates the cache read by login. A failed pre-login leaves any
                // earlier cached result in place, and login can still use it.
                if (resultCode == 0) {
                    summary = "ct4 getToken" + " code=" + token + " phoneNum=" + mobile;
                    Logger.debug("Ct4AuthImpl", summary);
                    Ct4Auth.this.operatorType = operator;
                    Ct4Auth.this.accessCode = token;
                    Ct4Auth.this.phoneNumber = mobile;
                    Ct4Auth.this.traceId = traceId;
                } else {
                    Logger.debug("Ct4AuthImpl", "onGetAccessCodeFail");
                    authCode = 7001;
                }
                // The fifth argument is fixed at 0 whatever the SDK's result code was.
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
        // The cache is copied and then nulled, so one pre-login serves at most one login. A
        // repeated login sees nulls and gets 6006.
        String tempToken = accessCode;
        String tempPhoneNum = phoneNumber;
        String tempoptType = operatorType;
        String tempTraceId = traceId;
        accessCode = null;
        phoneNumber = null;
        operatorType = null;
        traceId = null;
        Logger.debug("Ct4AuthImpl", "login appId: " + appId);

        String msg;
        int code;
        // Both the token and the phone number must be non-empty. On failure the phone number and
        // trace id are blanked, but the possibly empty token and the operator type are still
        // passed on.
        if (TextUtils.isEmpty(tempToken) || TextUtils.isEmpty(tempPhoneNum)) {
            Logger.warn("Ct4AuthImpl", "ct login" + " e . prelogin result invalid . ");
            code = 6006;
            msg = "ct4 login fail";
            tempPhoneNum = "";
            tempTraceId = "";
        } else {
            code = 6000;
            msg = "ct4 login sussess";
        }
        listener.onAuthResult(authType, "", code, tempoptType, 0, msg, tempToken, tempPhoneNum, tempTraceId, null);
    }
}
