/*
 * Connects the cc.quicklogin LoginManager to AuthBase under provider type TYPE_CU3. init or
 * initLogin stores just the app id. The first preGetPhoneInfo or login creates the LoginManager
 * instance with it, with debug mode if Logger.debugEnabled is set. Both calls pass a callback and
 * 10000 to LoginManager, then copy the LoginInfo fields into onAuthResult. preGetPhoneInfo reports
 * 7000/7001 and login reports 6000/6001. getToken only logs.
 */
package cn.jiguang.verifysdk.unicom3;

import android.content.Context;
import android.os.Bundle;

import cc.quicklogin.sdk.LoginManager;
import cc.quicklogin.sdk.open.LoginInfo;
import cc.quicklogin.sdk.open.LoginInfoCallback;

import cn.jiguang.verifysdk.auth.core.AuthBase;
import cn.jiguang.verifysdk.auth.core.AuthListener;
import cn.jiguang.verifysdk.util.Logger;

public class Unicom3AuthImpl extends AuthBase {
    private static volatile AuthBase instance;
    private static final String providerType = TYPE_CU3;
    /**
     * Filled only by a preGetPhoneInfo that succeeds; login does not read or update it.
     */
    private String accessCode;
    private Context appContext;
    private String appId;
    private boolean initialized = false;
    private String mobile;

    /**
     * Stores the context exactly as given; it is later passed to LoginManager.initInstance.
     */
    private Unicom3AuthImpl(Context context) {
        appContext = context;
    }

    public static AuthBase getInstance(Context context) {
        if (instance == null) {
            synchronized (Unicom3AuthImpl.class) {
                if (instance == null) {
                    instance = new Unicom3AuthImpl(context);
                }
            }
        }
        return instance;
    }

    /**
     * The initialized flag makes initInstance run once per instance. appId must already be set by
     * init or initLogin.
     */
    private void initSdk() {
        Logger.debug("Cu3AuthImpl", "init  cu sdk  == init: " + initialized);
        if (!initialized) {
            LoginManager.initInstance(appContext, appId);
            if (Logger.debugEnabled) {
                LoginManager.getInstance().enableDebugMode();
            }
            Logger.warn("Cu3AuthImpl", "init  cu sdk  == appId: " + appId);
            initialized = true;
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }


    @Override
    public void initLogin(String productId, String productKey, int timeout, Bundle extra) {
        this.appId = productId;
        Logger.warn("Cu3AuthImpl", "initLogin :" + productId);
    }


    @Override
    public void init(String productId, String productKey, int timeout, Bundle extra) {
        this.appId = productId;
    }

    @Override
    public void getToken(final AuthListener listener) {
        // Only logs; the listener is not called.
        Logger.debug("Cu3AuthImpl", "start cu getToken");
    }


    @Override
    public void preGetPhoneInfo(final AuthListener listener) {
        Logger.debug("Cu3AuthImpl", "preGetPhoneInfo :" + appId);
        initSdk();

        // Uses preLoginForced, unlike login which uses preLogin.
        LoginManager.getInstance().preLoginForced(new LoginInfoCallback() {
            @Override
            public void onComplete(LoginInfo info) {
                String accessCode = "", mobile = "", operatorType = "", traceId = "", msg = "";
                int resultCode = -1;
                // Any Throwable from reading LoginInfo leaves the remaining fields at their
                // defaults. For example, a null info throws at getResultCode, resultCode stays -1,
                // and the result is reported as 7001 with empty strings.
                try {
                    resultCode = info.getResultCode();
                    msg = info.getMsg();
                    Logger.debug("Cu3AuthImpl", "cu getToken resultCode=" + resultCode + " getMsg=" + msg);
                    operatorType = info.getOperatorType();
                    traceId = info.getTraceId();
                    accessCode = info.getAccessCode();
                    mobile = info.getMobile();
                } catch (Throwable t) {
                    Logger.info("Cu3AuthImpl", "preGetPhoneInfo Throwable " + t.getMessage());
                }
                // result stays empty unless resultCode is 0; then it holds a log-style summary
                // with the code and number.
                String result = "";
                int innerCode = 7001;
                if (resultCode == 0) {
                    innerCode = 7000;
                    result = "cu3 getToken code=" + accessCode + " phoneNum=" + mobile;
                    Logger.debug("Cu3AuthImpl", result);
                    // Caches the latest successful code and number on the singleton.
                    Unicom3AuthImpl.this.accessCode = accessCode;
                    Unicom3AuthImpl.this.mobile = mobile;
                } else {
                    Logger.debug("Cu3AuthImpl", "onGetAccessCodeFail");
                }
                // The fifth argument is always 0 here, and operatorType is passed where the Unicom
                // implementation passes null.
                listener.onAuthResult(providerType, result, innerCode,
                        operatorType, 0, msg, accessCode, mobile, traceId, null);
            }
        }, 10000);
    }


    @Override
    public void login(final AuthListener cb) {
        Logger.debug("Cu3AuthImpl", "login :" + appId);
        initSdk();

        LoginManager.getInstance().preLogin(new LoginInfoCallback() {
            @Override
            public void onComplete(LoginInfo info) {
                String msg = null;
                String accessCode = null;
                String traceId = null;
                String mobile = null;

                // Starts as failure. It becomes 6000 only when getResultCode returns 0 before any
                // exception.
                int innerCode = 6001;
                int resultCode = -1;
                try {
                    resultCode = info.getResultCode();
                    if (resultCode == 0) {
                        innerCode = 6000;
                    }
                    msg = info.getMsg();
                    accessCode = info.getAccessCode();
                    mobile = info.getMobile();

                    traceId = info.getTraceId();

                    Logger.debug("Cu3AuthImpl", info.toString());
                } catch (Throwable t) {
                    Logger.info("Cu3AuthImpl", "login Throwable " + t.getMessage());
                }
                cb.onAuthResult(providerType, null, innerCode,
                        null, resultCode, msg, accessCode, mobile, traceId, null);
            }
        }, 10000);
    }

    @Override
    public String getType() {
        return providerType;
    }
}
