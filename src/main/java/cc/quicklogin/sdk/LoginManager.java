/*
 * Singleton entry point for one-tap carrier login, created by initInstance with an app key. The
 * constructor sets up a shared result callback (sdkCallback) and a broadcast receiver. It then
 * fetches a device identifier and the server configuration on a background executor. Each login
 * call checks network, SIM and mobile data, waits for that configuration and starts one or more
 * carrier token requests, chosen by the stored carrier config or by an explicit OperatorType.
 * Every successful path ends in deliverToken and then sdkCallback, which builds a LoginInfo and
 * either returns it to the listener or opens LoginAuthActivity. Failures go through onError, and
 * preLoginLock and configLock coordinate the login thread with the timeout watcher and the config
 * fetch.
 */
package cc.quicklogin.sdk;

import app.login.carrier.CarrierUtil;
import app.login.request.LoginSession;
import app.login.request.RequestCallback2;
import app.login.request.RequestDispatcher;
import app.login.util.DeviceInfo;
import app.login.util.LoginPrefs;
import app.login.util.Logger;
import app.login.util.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;

import cc.quicklogin.common.deviceid.DeviceIdManager;
import cc.quicklogin.common.deviceid.IdentifierCallback;
import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.GlobalExceptionHandler;
import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.model.CarrierConfig;
import cc.quicklogin.sdk.error.CrashHandler;
import cc.quicklogin.sdk.identity.RequestUtil;
import cc.quicklogin.sdk.identity.ConfigStore;
import cc.quicklogin.sdk.identity.NetworkUtil;
import cc.quicklogin.sdk.identity.OperatorInfoUtil;
import cc.quicklogin.sdk.open.BoolCallback;
import cc.quicklogin.sdk.open.LoginAuthActivity;
import cc.quicklogin.sdk.open.LoginInfo;
import cc.quicklogin.sdk.open.LoginInfoCallback;
import cc.quicklogin.sdk.open.LoginPageConfig;
import cc.quicklogin.sdk.open.OperatorType;
import cc.quicklogin.sdk.prefetch.PreLoginManager;
import cc.quicklogin.sdk.prefetch.PrefetchManager;
import cc.quicklogin.sdk.request2.ConfigRequest;
import cc.quicklogin.sdk.request2.LoginReportRequest;
import cc.quicklogin.sdk.request2.MobilePrefetchRequest;
import cc.quicklogin.sdk.request2.PhoneScripRequest;
import cc.quicklogin.sdk.request2.PreAuthRequest;
import cc.quicklogin.sdk.request2.PrecheckConfigRequest;
import cc.quicklogin.sdk.request2.UnicomPrefetchRequest;
import cc.quicklogin.sdk.token.TokenCallback;
import cc.quicklogin.sdk.token.TokenResult;
import cc.quicklogin.sdk.ui.BroadcastHelper;
import cc.quicklogin.sdk.ui.SdkContext;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录中心 单例类，用于初始化通道及统一入口
 *
 */
public class LoginManager {

    /**
     * One shared worker thread runs the constructor's device-id/config task and every
     * OperatorInfoTask, so these jobs run one at a time in the order they are submitted.
     */
    private final static ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool(1);
    /**
     * Used only to invent a four-digit auth code for CT results that arrive without one.
     */
    private static final Random random = new SecureRandom();
    /**
     * Package-private because OperatorInfoTask reads appKey and appContext directly.
     */
    final String appKey;
    final Context appContext;
    /**
     * volatile so the double-checked locking in initInstance never exposes a partly built instance
     * to another thread.
     */
    private static volatile LoginManager instance;
    /**
     * Optional init callback; it is told once whether the config precheck succeeded. initInstance
     * passes null.
     */
    private final BoolCallback callback;
    /**
     * Registered in the constructor and unregistered by release(); it turns page events into
     * results or errors.
     */
    private BroadcastReceiver receiver;
    private DeviceIdManager deviceIdManager;
    /**
     * Listener of the most recent login call; each call replaces it, so results always go to the
     * latest caller.
     */
    private LoginInfoCallback loginListener;

    /**
     * Set on every login call. When true, a success goes straight to the listener as a trimmed
     * LoginInfo, and onError never reuses the cached token.
     */
    private boolean needResult = false;
    /**
     * Set by signalConfigReady so that a later login can skip the config wait even while the store
     * still reports that it needs an update.
     */
    private boolean configReady;
    private final Object configLock = new Object();
    /**
     * Last successful result. It is kept while the auth page is open, reused by onError while it
     * is still valid, and cleared once a listener receives it, on error, or by consumeTokenResult.
     */
    private LoginInfo tokenResult;
    private TokenCallback sdkCallback;
    /**
     * preLoginTimeout is set when the timeout watcher fires first, and from then on results are
     * dropped. preLoginDone is set when a result arrives first, so the watcher stays silent.
     */
    private boolean preLoginTimeout = false;
    private boolean preLoginDone = false;
    private final Object preLoginLock = new Object();

    /**
     * With an empty appKey and a non-null callback, the constructor reports APP_KEY_MISSING and
     * returns early, leaving sdkCallback and receiver unset.
     */
    private LoginManager(Context context, final String appKey, BoolCallback callback) {
        this.appContext = context.getApplicationContext();
        this.appKey = appKey;
        this.callback = callback;

        if (TextUtils.isEmpty(appKey) && callback != null) {
            final WebException e = ErrorCodes.APP_KEY_MISSING;
            Logger.info(e.toString());
            callback.onResult(false, e.getMsg());
            return;
        }

        // 注册全局异常处理器
        CrashHandler instance = CrashHandler.getInstance();
        GlobalExceptionHandler.getInstance().setDelegate(instance);
        // Single sink for every carrier path. A success becomes a LoginInfo with a signed access
        // code, and an error may fall back to a cached, still-valid token before reaching onError.
        sdkCallback = new TokenCallback() {
            @Override
            public void onError(WebException e) {
                LoginInfo loginInfo = LoginManager.this.tokenResult;
                // Remaining lifetime in seconds. The cast applies to the elapsed milliseconds
                // before the division, so expiry 120 with a timestamp 50000 ms old gives 120 - 50
                // = 70.
                if (!needResult && loginInfo != null) {
                    int expiredTime = loginInfo.getExpiredTime() - (int)(System.currentTimeMillis() - loginInfo.getTimestamp()) / 1000;
                    // The cached token is reused only if more than 30 seconds remain and its
                    // operator name matches the current SIM operator; the expiry is rewritten to
                    // the remaining time before finishing.
                    if (expiredTime > 30 && loginInfo.getOperatorType().equalsIgnoreCase(CarrierUtil.carrierName(NetworkUtil.getOperatorType(appContext).getType()))) {
                        loginInfo.setExpiredTime(expiredTime);
                        finishLogin();
                        return;
                    }
                }
                LoginManager.this.onError(e);
            }

            @Override
            public void onSuccess(TokenResult tokenResult) {
                String msg;
                if(tokenResult != null) {
                    if(tokenResult.getCode() == ErrorCodes.SUCCESS.getCode()) {
                        LoginInfoCallback lic = LoginManager.this.loginListener;
                        // Success is accepted only while a listener exists and the watcher has not
                        // timed out; any other case falls through to the log below.
                        if (lic != null && !preLoginTimeout) {
                            // The flag is set before notifyAll so that the woken watcher sees the
                            // result and does not report PRE_FETCH_TIMEOUT.
                            preLoginDone = true;
                            synchronized (preLoginLock) {
                                try {
                                    Logger.info("成功，超时取消！");
                                    preLoginLock.notifyAll();
                                } catch (Exception ignore) {

                                }
                            }

                            LoginManager.this.tokenResult = new LoginInfo();
                            LoginManager.this.tokenResult.setResultCode(tokenResult.getCode());
                            LoginManager.this.tokenResult.setMsg(tokenResult.getMsg());
                            // The operator is stored as a carrier-name string, which the cache
                            // check in onError compares against the live SIM operator.
                            LoginManager.this.tokenResult.setOperatorType(CarrierUtil.carrierName(tokenResult.getOperatorType()));
                            LoginManager.this.tokenResult.setMobile(tokenResult.getMobile());
                            LoginManager.this.tokenResult.setExpiredTime(tokenResult.getExpiredTime());
                            LoginManager.this.tokenResult.setTimestamp(tokenResult.getTimestamp());
                            LoginManager.this.tokenResult.setTraceId(tokenResult.getTraceId());
                            String authCode = tokenResult.getAuthCode();
                            if (TextUtils.isEmpty(authCode)) {
                                if (tokenResult.getOperatorType() == OperatorType.CT.getType()) {
                                    // nextInt(8999) yields 0..8998, so the code ranges from 1000
                                    // to 9998 and always has four digits.
                                    authCode = "" + (random.nextInt(8999) + 1000);
                                }else {
                                    authCode = "";
                                }
                            }
                            LoginManager.this.tokenResult.setAuthCode(authCode);
                            // Built after authCode is settled, because the same value is both
                            // stored and included in the signed access code.
                            LoginManager.this.tokenResult.setAccessCode(RequestUtil.buildSignedUrl(context, tokenResult.getToken(), tokenResult.getOperatorAppId(), tokenResult.getTraceId(), authCode));

                            // needResult callers get a copy without access code, trace id or auth
                            // code, and no report or page is triggered. The full result stays in
                            // tokenResult for consumeTokenResult.
                            if (needResult) {
                                LoginInfo result = new LoginInfo();
                                result.setResultCode(LoginManager.this.tokenResult.getResultCode());
                                result.setMsg(LoginManager.this.tokenResult.getMsg());
                                result.setOperatorType(LoginManager.this.tokenResult.getOperatorType());
                                result.setMobile(LoginManager.this.tokenResult.getMobile());
                                result.setExpiredTime(LoginManager.this.tokenResult.getExpiredTime());
                                loginListener.onComplete(result);
                            }else {
                                finishLogin();
                            }
                            return;
                        }
                        msg = "TokenResult LoginResultListener:" + loginListener + ",preLoginTimeout:" + preLoginTimeout;
                    } else {
                        msg = "TokenResult Code is failed!";
                    }
                }else {
                    msg = "TokenResult is null!";
                }
                Logger.info(msg);
            }
        };
        instance.setCallback(sdkCallback);

        if(executor != null) {
            // Background startup: it requests the device identifier, which arrives asynchronously
            // and is saved to LoginPrefs, then runs uploadKey. An exception here skips uploadKey,
            // so login then relies on its own timed config wait.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        deviceIdManager = DeviceIdManager.getInstance();
                        deviceIdManager.requestIdentifier(appContext, new IdentifierCallback() {
                            @Override
                            public void onResult(String oaid) {
                                Logger.debug("oaid: " + oaid);
                                LoginPrefs.getInstance(appContext).setOaid(oaid);
                            }
                        });
                        uploadKey();
                    } catch (Exception e) {
                    }
                }
            });
        }

        // SdkContext is created here because finishLogin and login later use peekInstance and
        // expect it to exist.
        SdkContext.getInstance(appContext);
        registerReceiver(appContext);

    }

    /**
     * Shared error path. On a CU SIM, UNKNOWN_HOST retries through the server request with
     * jumpIfAvailable set instead of telling the listener. Otherwise the listener hears at most
     * one outcome per login, because of preLoginTimeout.
     */
    private void onError(WebException e) {
        if (ErrorCodes.UNKNOWN_HOST.getCode() == e.getCode() && OperatorType.CU.equals(NetworkUtil.getOperatorType(appContext))) {
            fetchTokenFromServer(System.currentTimeMillis(), true);
        }else {
            LoginInfoCallback lic = loginListener;
            if (lic != null && !preLoginTimeout) {
                // A timeout blocks any later result. Other errors instead mark the login done and
                // wake the watcher so it does not add a timeout error.
                if (ErrorCodes.PRE_FETCH_TIMEOUT.getCode() == e.getCode()) {
                    preLoginTimeout = true;
                }else {
                    preLoginDone = true;
                    synchronized (preLoginLock) {
                        try {
                            Logger.debug("失败，超时取消！");
                            preLoginLock.notifyAll();
                        } catch (Exception ignore) {

                        }
                    }
                }
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setResultCode(e.getCode());
                loginInfo.setMsg(e.getMsg());
                lic.onComplete(loginInfo);
                // Cleared so that a later error in the same session cannot reuse this stale token.
                tokenResult = null;

                // 上报登录结果
                reportResult(false, e.getCode(), e.getMsg());
                // REQUEST_FAILED also clears the session and unregisters the receiver, so page
                // broadcasts stop reaching this instance.
                if (e.getCode() == ErrorCodes.REQUEST_FAILED.getCode()){
                    release();
                }

            }else {
                Logger.warn("监听未设置或超时忽略回调");
            }
        }
    }

    /**
     * CT path, selected by getLoginType. "1" and "3" need an optional SDK class on the classpath,
     * "2" uses the server request, "4" uses PreAuthRequest without an auth code. Any other value
     * sends nothing.
     */
    private void startLogin(final long startTime) {
        final WebException e;
        switch (getLoginType()) {
            case "1":
                try {
                    // Class.forName only probes for the class. If it is missing, the
                    // ClassNotFoundException is turned into PRE_FETCH_FAILED with a message.
                    Class.forName("cn.com.chinatelecom.account.sdk.CtAuth");
                    PreLoginManager.getInstance(appContext, appKey).preLogin(new TokenCallback() {
                        @Override
                        public void onError(WebException e) {
                            sdkCallback.onError(e);
                        }

                        @Override
                        public void onSuccess(TokenResult tokenResult) {
                            deliverToken(tokenResult.getToken(), tokenResult.getMobile(), OperatorType.CT, tokenResult.getAuthCode(), tokenResult.getExpiredTime(), tokenResult.getOperatorAppId(), startTime);
                        }
                    }, 5000);
                } catch (ClassNotFoundException classNotFoundException) {
                    e = ErrorCodes.PRE_FETCH_FAILED;
                    sdkCallback.onError(e.setMsg("未导入电信行业版SDK，请联系技术获取电信SDK！"));
                }
                return;

            case "2":
                fetchTokenFromServer(startTime, false);
                return;

            case "3":
                try {
                    Class.forName("cn.com.chinatelecom.account.api.Helper");
                    PhoneScripRequest phoneScripRequest = new PhoneScripRequest(appContext, null, new RequestCallback2() {
                        @Override
                        public void onFailure(WebException e) {
                            sdkCallback.onError(e);
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                // Missing fields become empty strings and optInt yields 0, so a
                                // partial response still delivers a token with expiry 0.
                                JSONObject jsonObject = new JSONObject(response);
                                String token = jsonObject.optString("token", "");
                                String mobile = jsonObject.optString("mobile", "");
                                String authCode = jsonObject.optString("authCode", "");
                                int expiredTime = jsonObject.optInt("expiredTime");
                                String operatorAppId = jsonObject.optString("operatorAppId", "");
                                deliverToken(token, mobile, OperatorType.CT, authCode, expiredTime, operatorAppId, startTime);
                            }catch (JSONException e) {
                                sdkCallback.onError(ErrorCodes.PRE_FETCH_FAILED.setMsg("电信结果解析异常！"));
                            }
                        }
                    });

                    // High-priority dispatch; results return through RequestCallback2 and then
                    // sdkCallback.
                    RequestDispatcher.getInstance(appContext).addRequestWithPriority(phoneScripRequest, true);
                } catch (ClassNotFoundException classNotFoundException) {
                    e = ErrorCodes.PRE_FETCH_FAILED;
                    sdkCallback.onError(e.setMsg("未导入电信SDK，请联系技术获取电信SDK！"));
                }
                return;

            case "4":
                PreAuthRequest preAuthRequest = new PreAuthRequest(appContext, null, new RequestCallback2() {
                    @Override
                    public void onFailure(WebException e) {
                        sdkCallback.onError(e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String token = jsonObject.optString("token","");
                            String mobile = jsonObject.optString("mobile", "");
                            String operatorAppId = jsonObject.optString("operatorAppId", "");
                            int expiredTime = jsonObject.optInt("expiredTime");
                            // This CT variant passes a null auth code, so sdkCallback later
                            // generates the random four-digit code.
                            deliverToken(token, mobile, OperatorType.CT, null, expiredTime, operatorAppId, startTime);
                        }catch (JSONException e) {
                            sdkCallback.onError(ErrorCodes.PRE_FETCH_FAILED.setMsg("电信结果解析异常！"));
                        }
                    }
                });

                RequestDispatcher.getInstance(appContext).addRequestWithPriority(preAuthRequest, true);
        }
    }

    /**
     * Package-private so OperatorInfoCallback can finish a delivery. The timestamp is taken now,
     * and the cache check in sdkCallback.onError measures elapsed time from it. The trace id comes
     * from traceSource and the mobile number.
     */
    final void createTokenResult(int operatorType, String token, String traceSource, String mobile, String authCode, int expiredTime, String operatorAppId) {
        TokenResult tokenResult = new TokenResult();
        tokenResult.setCode(ErrorCodes.SUCCESS.getCode());
        tokenResult.setMsg(ErrorCodes.SUCCESS.getMsg());
        tokenResult.setOperatorType(operatorType);
        tokenResult.setPlatform(1);
        tokenResult.setToken(token);
        tokenResult.setTraceId(RequestUtil.buildUniqueId(traceSource, mobile));
        tokenResult.setMobile(mobile);
        tokenResult.setAuthCode(authCode);
        tokenResult.setExpiredTime(expiredTime);
        tokenResult.setTimestamp(System.currentTimeMillis());
        tokenResult.setOperatorAppId(operatorAppId);
        sdkCallback.onSuccess(tokenResult);
    }

    /**
     * Starts several carrier requests at once. CM prefetch is skipped when the pre-login type is
     * "3", and the CT path when the login type is "2", because the always-sent server request
     * delivers those operators in exactly those cases, so each operator is delivered once.
     */
    private void loginWithFallback(long startTime, boolean check) {
        // 从cmcc获取token
        if (!"3".equals(getPreLoginType())) {
            preFetchCmcc(startTime, check);
        }

        if (!"2".equals(this.getLoginType())) {
            startLogin(startTime);
        }

        boolean doubleConnection = false;
        fetchTokenFromServer(startTime, doubleConnection);
    }

    /**
     * Runs on every init call, even when the instance already exists; reportResult later takes
     * this count and sends it.
     */
    private static void initWithContext(Context context) {
        ConfigStore.getInstance(context.getApplicationContext()).incrementInitCount();
    }

    /**
     * CU tokens, or any token when the uaid switch is "1", finish at once with a null trace
     * source. Others first run OperatorInfoTask on the executor, which calls createTokenResult
     * through OperatorInfoCallback.
     */
    private void deliverToken(String token, String mobile, OperatorType operatorType, String authCode, int expiredTime, String operatorAppId, long startTime) {
        if (operatorType == OperatorType.CU || "1".equals(getConfig().getUaidSwitch())) {
            createTokenResult(operatorType.getType(), token, null, mobile, authCode, expiredTime, operatorAppId);
        } else {
            executor.execute(new OperatorInfoTask(this, operatorType, startTime, token, mobile, authCode, expiredTime, operatorAppId));
        }
    }

    /**
     * Sends one login report. A success reads access code, operator and mobile from tokenResult,
     * so this must run before tokenResult is cleared. A failure sends the current SIM operator and
     * a JSON string of code and message.
     */
    private void reportResult(boolean result, Integer code, String msg) {
        JSONObject err = new JSONObject();
        try {
            err.put("key", this.appKey);
            err.put("state", result ? "0" : "-1");
            err.put("init_count", getConfig().takeInitCount());
            if (result) {
                err.put("token", this.tokenResult.getAccessCode());
                err.put("operator_type", this.tokenResult.getOperatorType());
                err.put("mobile", this.tokenResult.getMobile());
            }else {
                err.put("operator_type", CarrierUtil.carrierName(getOperatorType(appContext).getType()));
                JSONObject msgJsonObject = new JSONObject();
                msgJsonObject.put("resultCode", code);
                msgJsonObject.put("msg", msg);
                err.put("msg", msgJsonObject.toString());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        LoginReportRequest reportRequest = new LoginReportRequest(appContext, err, null);
        RequestDispatcher.getInstance(appContext).addRequest(reportRequest);
    }

    /**
     * Reports first, because the report reads tokenResult. With a page config set, it opens
     * LoginAuthActivity and keeps tokenResult until the page broadcasts code 50104. Otherwise the
     * listener gets the full result and the cache is cleared.
     */
    private void finishLogin() {
        reportResult(true, null, null);
        if (SdkContext.peekInstance().getListener() != null) {
            Intent intent = new Intent(appContext, LoginAuthActivity.class);
            // The launch comes from the application context, not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK in that case.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("mobile", this.tokenResult.getMobile());
            intent.putExtra("operatorType", tokenResult.getOperatorType());
            appContext.startActivity(intent);

        }else {
            loginListener.onComplete(this.tokenResult);
            tokenResult = null;
        }
    }

    /**
     * CM path, chosen by getPreLoginType. "1" uses PrefetchManager, "2" a MobilePrefetchRequest,
     * "3" the server request. Every CM delivery uses a fixed expiry of 120 and no auth code.
     */
    private void preFetchCmcc(long startTime, boolean fallback) {
        switch (getPreLoginType()) {
            case "1":
                PrefetchManager preFetch = PrefetchManager.getInstance(appContext);
                Logger.debug("开始执行CMCC SDK预取号");
                TokenCallback callback;
                // With fallback (the caller's needResult), the preGetMobile result is delivered
                // directly. Without it, loginAuth runs as well, either at once if preLoginDone is
                // already set or chained after preGetMobile succeeds.
                if (fallback) {
                    callback = new TokenCallback() {
                        @Override
                        public void onError(WebException e) {
                            sdkCallback.onError(e);
                        }

                        @Override
                        public void onSuccess(TokenResult tokenResult) {
                            deliverToken(tokenResult.getToken(), tokenResult.getMobile(), OperatorType.CM, null, 120, tokenResult.getOperatorAppId(), startTime);
                        }
                    };
                }else {
                    if (preLoginDone) {
                        PrefetchManager.getInstance(appContext).loginAuth(new TokenCallback() {
                            @Override
                            public void onError(WebException e) {
                                sdkCallback.onError(e);
                            }

                            @Override
                            public void onSuccess(TokenResult tokenResult) {
                                deliverToken(tokenResult.getToken(), tokenResult.getMobile(), OperatorType.CM, null, 120, tokenResult.getOperatorAppId(), startTime);
                            }
                        }, 5000);
                        return;
                    }
                    callback = new TokenCallback() {
                        @Override
                        public void onError(WebException e) {
                            sdkCallback.onError(e);
                        }

                        @Override
                        public void onSuccess(TokenResult tokenResult) {
                            PrefetchManager prefetchManager = PrefetchManager.getInstance(appContext);
                            prefetchManager.loginAuth(new TokenCallback() {
                                @Override
                                public void onError(WebException e) {
                                    sdkCallback.onError(e);
                                }

                                @Override
                                public void onSuccess(TokenResult tokenResult) {
                                    deliverToken(tokenResult.getToken(), tokenResult.getMobile(), OperatorType.CM, null, 120, tokenResult.getOperatorAppId(), startTime);
                                }
                            }, 5000);


                        }
                    };
                }

                // Both chained calls use their own 5000 ms limit, independent of the login
                // timeout.
                preFetch.preGetMobile(callback, 5000);
                return;

            case "2":
                MobilePrefetchRequest mobilePrefetchRequest = new MobilePrefetchRequest(appContext, null, new RequestCallback2() {
                    @Override
                    public void onFailure(WebException e) {
                        sdkCallback.onError(e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String token = jsonObject.optString("token", "");
                            String mobile = jsonObject.optString("mobile", "");
                            String operatorAppId = jsonObject.optString("operatorAppId", "");
                            deliverToken(token, mobile, OperatorType.CM, null, 120, operatorAppId, startTime);
                        }catch (JSONException e) {
                            sdkCallback.onError(ErrorCodes.PRE_FETCH_FAILED.setMsg("移动结果解析异常！"));
                        }
                    }
                });
                RequestDispatcher.getInstance(appContext).addRequestWithPriority(mobilePrefetchRequest, true);
                return;

            case "3":
                fetchTokenFromServer(startTime, false);
        }
    }

    private ConfigStore getConfig() {
        return ConfigStore.getInstance(appContext);
    }

    /**
     * Maps the "code" extra of page broadcasts to outcomes. A missing extra reads as -1 and, like
     * any unlisted code, is ignored.
     */
    private void registerReceiver(Context context) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                int code = intent.getIntExtra("code", -1);
                WebException e;
                switch (code) {
                    case 50102:
                        e = ErrorCodes.USER_CANCELLED;
                        onError(e);
                        break;
                    case 50103:
                        // 切换其他方式
                        e = ErrorCodes.USER_CANCELLED;
                        onError(e.setMsg("用户切换其他登录方式"));
                        break;
                    case 50104:
                        // Code 50104 hands the cached result to the listener and clears it. With
                        // no cached result it reports PRE_FETCH_FAILED, and with no listener it
                        // only logs.
                        if (loginListener != null) {
                            LoginInfo loginInfo = tokenResult;
                            if (loginInfo != null) {
                                loginListener.onComplete(loginInfo);
                                tokenResult = null;
                                return;
                            }
                            e = ErrorCodes.PRE_FETCH_FAILED;
                            onError(e.setMsg("预取号获取信息失败！"));
                            return;
                        }
                        Logger.warn("监听未设置");
                        return;
                    case 50106:
                        // SIM卡不可用
                        e = ErrorCodes.SIM_UNAVAILABLE;
                        onError(e);
                        break;
                    case 50107:
                        e = ErrorCodes.OTHER_ERROR;
                        onError(e.setMsg("尝试隐藏关键信息"));
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("cc.bitlib.quicklogin.MAIN_ACTION");
        BroadcastHelper.getInstance(context).register(receiver, filter);
    }

    /**
     * Server-side token request for any operator. The response names the operator in
     * operatorTypeStr, matched case-insensitively, and only the operator this path is configured
     * for is delivered.
     */
    private void fetchTokenFromServer(final long startTime, boolean jumpIfAvailable) {
        UnicomPrefetchRequest request = new UnicomPrefetchRequest(appContext, null, jumpIfAvailable, new RequestCallback2() {
            public void onSuccess(String response) {
                Logger.info("耗时：" + (System.currentTimeMillis() - startTime) + "毫秒");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String token = jsonObject.optString("token", "");
                    String mobile = jsonObject.optString("mobile", "");
                    String operatorType = jsonObject.optString("operatorTypeStr", "");
                    String operatorAppId = jsonObject.optString("operatorAppId", "");
                    OperatorType type = null;
                    switch (operatorType.toUpperCase()) {
                        case "CU":
                            type = OperatorType.CU;
                            break;
                        case "CM":
                            type = OperatorType.CM;
                            break;
                        case "CT":
                            type = OperatorType.CT;
                            break;
                    }
                    // An unknown operator string raises PRE_FETCH_FAILED by throwing it out of
                    // this callback rather than passing it to sdkCallback.
                    if (type == null) {
                        WebException error = ErrorCodes.PRE_FETCH_FAILED;
                        throw error.setMsg("预取号失败，无法确定当前运营商");
                    }else if (type == OperatorType.CM) {
                        // CM is delivered only in pre-login type "3", with "3" appended to the
                        // token and expiry 120. For example, token "abc" becomes "abc3".
                        if (!"3".equals(getPreLoginType())) return;
                        deliverToken(token + "3", mobile, type, null, 120, operatorAppId, startTime);
                    }else {
                        if (type == OperatorType.CT) {
                            // CT is delivered only in login type "2", with "2" appended and expiry
                            // 3600. CU is always delivered unchanged, with expiry 1800.
                            if (!getLoginType().equals("2")) return;
                            deliverToken(token + "2", mobile, type, null, 3600, operatorAppId, startTime);
                            return;
                        }
                        deliverToken(token, mobile, type, null, 1800, operatorAppId, startTime);
                    }
                } catch (JSONException e) {
                    WebException error = ErrorCodes.PRE_FETCH_FAILED;
                    sdkCallback.onError(error.setMsg("一键登录结果解析异常！"));

                }
            }

            // Failures are not forwarded to sdkCallback.
            public void onFailure(WebException e) {

            }
        });

        RequestDispatcher.getInstance(appContext).addRequestWithPriority(request, true);
    }

    /**
     * Fetches configuration only when the store says it needs an update. An empty key returns
     * without signalling, so a waiting login times out after its full wait. Success and failure
     * both end in signalConfigReady.
     */
    private void uploadKey() {
        final ConfigStore config = getConfig();
        if (config.needsUpdate()) {
            String appKey = getAppKey();
            if (TextUtils.isEmpty(appKey)) {
                Logger.warn("key未设置，一键登录将不可用！！！");
                return;
            }

            JSONObject requestData = new JSONObject();
            try {
                requestData.put("key", this.getAppKey());
            } catch (JSONException ignored) {

            }
            PrecheckConfigRequest request = new PrecheckConfigRequest(appContext, requestData, new RequestCallback2() {
                @Override
                public void onSuccess(String response) {
                    notifyInitDone();
                }

                @Override
                public void onFailure(WebException e) {
                    // The init callback learns of the failure, and waiting login threads are still
                    // woken so they can check isConfigInit themselves.
                    if (callback != null) {
                        callback.onResult(false, e.getMsg());
                    }

                    signalConfigReady();
                }
            });
            RequestDispatcher.getInstance(appContext).addRequest(request);

        }else {
            notifyInitDone();
        }
    }

    /**
     * In pre-login type "2" with no client-valid value, a ConfigRequest is sent without waiting
     * for it. Then the init callback is told of success and waiting logins are woken.
     */
    private void notifyInitDone() {
        if ("2".equals(getPreLoginType()) && TextUtils.isEmpty(getConfig().getClientValid())) {
            ConfigRequest request = new ConfigRequest(appContext, null, null);
            RequestDispatcher.getInstance(appContext).addRequest(request);
        }
        if (callback != null) {
            callback.onResult(true, ErrorCodes.SUCCESS.getMsg());
        }

        signalConfigReady();
    }

    private void signalConfigReady() {
        // The flag is set before the notify, so a login thread that checks configReady after this
        // point skips waiting entirely.
        this.configReady = true;

        synchronized (this.configLock) {
            try {
                // notifyAll must be called while holding configLock, otherwise Java throws
                // IllegalMonitorStateException.
                this.configLock.notifyAll();
            }catch (Exception e) {
                TokenCallback tokenCallback = sdkCallback;
                if (tokenCallback != null) {
                    tokenCallback.onError(ErrorCodes.PRE_FETCH_FAILED);
                }
            }
        }
    }

    /**
     * Parses the stored carrier config on each call, so values saved by a later precheck take
     * effect. With no config it defaults to "2" (getLoginType defaults to "3").
     */
    private String getPreLoginType() {
        CarrierConfig carrierConfig = OperatorInfoUtil.parseCarrierConfig(this.getConfig().getSconfigInfo());
        if (carrierConfig == null) {
            return "2";
        }
        return carrierConfig.getPreType();
    }

    public static OperatorType getOperatorType(Context appContext) {
        return NetworkUtil.getOperatorType(appContext.getApplicationContext());
    }

    /**
     * Returns null until initInstance or initInstanceWithCallback has run.
     */
    public static LoginManager getInstance() {
        return instance;
    }

    private ConfigStore getConfigInstance() {
        return ConfigStore.getInstance(appContext);
    }

    /**
     * Only the first call creates the instance; later calls keep the first context and appKey but
     * still bump the init count.
     */
    public static LoginManager initInstance(Context context, String appKey) {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context, appKey, null);

                }
            }
        }

        initWithContext(context);
        return instance;
    }

    @Deprecated
    public static LoginManager initInstanceWithCallback(Context context, String appKey, BoolCallback callback) {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context, appKey, callback);
                }
            }
        }

        initWithContext(context);
        return instance;
    }

    private String getLoginType() {
        CarrierConfig carrierConfig = OperatorInfoUtil.parseCarrierConfig(getConfig().getSconfigInfo());
        if (carrierConfig == null) {
            return "3";
        }
        return carrierConfig.getLoginType();
    }

    public static void enableDebugLog() {
        Logger.setEnabled(true);
    }

    /**
     * Reports whether a cached result existed, and drops it either way.
     */
    public boolean consumeTokenResult() {
        if (this.tokenResult == null) {
            return false;
        }

        this.tokenResult = null;
        return true;
    }

    /**
     * 释放LoginManager资源
     */
    public void release() {
        LoginSession.getInstance(appContext).clear();
        BroadcastHelper.getInstance(appContext).unregister(receiver);
    }

    /**
     * 完全自定义登录授权页面，并提供监听获取TokenResult
     */
    public void login(final LoginInfoCallback listener, final int timeout, final LoginPageConfig listenerConfig, final OperatorType operatorType, boolean needResult) {
        final long startTime = System.currentTimeMillis();
        if (listener == null) {
            Logger.info("LoginResultListener 不能为空！");
            return;
        }
        this.needResult = needResult;
        loginListener = listener;
        if(TextUtils.isEmpty(getAppKey())) {
            onError(ErrorCodes.APP_KEY_MISSING);
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                TokenCallback callback;
                WebException e;
                // Checks run in order and the first failure wins; its error is passed to
                // sdkCallback at the end of run. A null from isMobileDataEnabled means unknown and
                // is treated as enabled.
                if(!NetworkUtils.isNetworkAvailable(appContext)){
                    callback = sdkCallback;
                    e = ErrorCodes.NETWORK_UNAVAILABLE;
                }else if(!DeviceInfo.getInstance(appContext).isSimReady()){
                    callback = sdkCallback;
                    e = ErrorCodes.SIM_UNAVAILABLE;
                }else {
                    Boolean mobileDataEnabled = DeviceInfo.getInstance(appContext).isMobileDataEnabled();
                    if (mobileDataEnabled != null && !mobileDataEnabled){
                        callback = sdkCallback;
                        e = ErrorCodes.MOBILE_DATA_DISABLED;
                    }else {
                        if (timeout < 1500) {
                            Logger.warn("超时时间设置小于1500ms，将导致预取号失败率变大，请谨慎设置！");
                        }

                        if (timeout > 20000) {
                            Logger.warn("超时时间设置大于20000ms，意义不是很大，请谨慎设置！");
                        }

                        // The flags are reset before the watcher starts. It waits up to timeout
                        // ms, and if no result has marked preLoginDone by then, it reports
                        // PRE_FETCH_TIMEOUT. For example, with timeout 3000 and no reply in 3 s,
                        // the listener gets the timeout and a later success is dropped.
                        preLoginTimeout = false;
                        preLoginDone = false;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (preLoginLock) {
                                    try {
                                        Logger.debug("预取号超时等待 " + timeout + " ms");
                                        preLoginLock.wait(timeout);
                                        if (!preLoginDone) {
                                            sdkCallback.onError(ErrorCodes.PRE_FETCH_TIMEOUT);
                                        }
                                    } catch (InterruptedException ignore) {

                                    }
                                }
                            }
                        }).start();
                        // Config counts as ready once it is initialized and either needs no update
                        // or signalConfigReady has run. Otherwise the thread waits up to 3000 ms,
                        // plus 1000 ms more if the precheck request is still queued, so at most
                        // about 4 s.
                        if (getConfig().isConfigInit() && (!getConfig().needsUpdate() || configReady)) {

                        }else{
                            // 等待获取配置信息
                            Logger.debug("等待获取配置信息");
                            Logger.debug("当前线程是否为主线程？" + (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()));
                            synchronized (configLock) {
                                try {
                                    configLock.wait(3000);
                                } catch (InterruptedException ignore) {
                                    sdkCallback.onError(ErrorCodes.PRE_FETCH_FAILED);
                                }
                            }
                            if (!getConfig().isConfigInit() && RequestDispatcher.getInstance(appContext).hasRequestContaining("uaid/v2/auth/precheck/config")){
                                Logger.debug("正在获取配置信息，等待结果");
                                synchronized (configLock) {
                                    try {
                                        configLock.wait(1000);
                                    } catch (InterruptedException ignore) {
                                        sdkCallback.onError(ErrorCodes.PRE_FETCH_FAILED);
                                    }
                                }
                            }
                        }
                        // If there is still no config after the waits, the login fails instead of
                        // guessing a carrier path.
                        if (!getConfig().isConfigInit()) {
                            sdkCallback.onError(ErrorCodes.PRE_FETCH_FAILED);
                            return;
                        }

                        // A null page config makes finishLogin return the result to the listener
                        // instead of opening the auth page.
                        SdkContext.peekInstance().setListener(listenerConfig);

                        // Without an explicit operator, every path runs unless onType is "2". With
                        // "2", only the path for the SIM's operator runs, and an unknown operator
                        // falls back to all paths.
                        if (operatorType == null) {
                            if (!getConfigInstance().getOnType().equals("2")) {
                                loginWithFallback(startTime, needResult);
                                return;
                            }

                            OperatorType type = NetworkUtil.getOperatorType(appContext);
                            if (OperatorType.CM.equals(type)) {
                                preFetchCmcc(startTime, needResult);
                                return;
                            }

                            if (OperatorType.CT.equals(type)) {
                                startLogin(startTime);
                                return;
                            }

                            if (OperatorType.CU.equals(type)) {
                                fetchTokenFromServer(startTime, false);
                                return;
                            }

                            loginWithFallback(startTime, needResult);
                        } else {
                            // An explicit operator picks exactly one path; any other enum value
                            // fails with PRE_FETCH_FAILED.
                            switch (operatorType) {
                                case CU:
                                    fetchTokenFromServer(startTime, false);
                                    return;

                                case CT:
                                    startLogin(startTime);
                                    return;

                                case CM:
                                    preFetchCmcc(startTime, needResult);
                                    return;

                                default:
                                    WebException error = ErrorCodes.PRE_FETCH_FAILED;
                                    sdkCallback.onError(error.setMsg("operatorType参数错误"));
                            }
                            return;
                        }
                        return;
                    }
                }
                // Reached only when a pre-check failed; e holds the first failing condition.
                callback.onError(e);
            }
        }).start();

    }

    /**
     * Sends code 50101 on the LOGIN_ACTION action.
     */
    public void cancelAuth() {
        Intent intent = new Intent();
        intent.setAction("cc.bitlib.quicklogin.LOGIN_ACTION");
        intent.putExtra("code", 50101);
        BroadcastHelper.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * No page config, so a success goes to the listener via finishLogin without opening the auth
     * page.
     */
    public void preLogin(LoginInfoCallback listener, int timeout) {
        loginWithOperator(listener, timeout, null, null);
    }

    public void loginWithListener(LoginInfoCallback listener, int timeout, LoginPageConfig listenerConfig) {
        loginWithOperator(listener, timeout, listenerConfig, null);
    }

    public void loginWithOperator(LoginInfoCallback listener, int timeout, LoginPageConfig listenerConfig, OperatorType operatorType) {
        login(listener, timeout, listenerConfig, operatorType, false);
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void loginWithOperatorType(LoginInfoCallback listener, int timeout,
                                      OperatorType operatorType) {
        loginWithOperator(listener, timeout, null, operatorType);
    }

    /**
     * needResult is true, so the listener gets a trimmed result and the full one stays cached for
     * consumeTokenResult.
     */
    public void preLoginForced(LoginInfoCallback listener, int timeout) {
        login(listener, timeout, null, null, true);
    }

    public void enableDebugMode() {
        Logger.setEnabled(true);
    }
}
