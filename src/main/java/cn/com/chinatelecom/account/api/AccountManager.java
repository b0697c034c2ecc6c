/*
 * Process-wide entry point of the account SDK. init stores an application Context and the
 * appId/appSecret pair in static fields, and each request method first checks them, reporting
 * not-initialized when the context is null or either string is empty. Pre-login then picks a path
 * by network state: it authenticates directly through CellularAuthClient on a cellular network,
 * asks for a network switch when only mobile data is enabled, and otherwise reports an error. The
 * JS pre-code methods make the same checks but hand their work to PreCodeService. Pre-login errors
 * reach the callback on the main thread through postResult, while the JS methods answer on the
 * calling thread.
 */
package cn.com.chinatelecom.account.api;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.network.CellularAuthClient;
import cn.com.chinatelecom.account.api.bridge.ByteConstants;
import cn.com.chinatelecom.account.api.bridge.ErrorCode;
import cn.com.chinatelecom.account.api.bridge.NetworkUtils;
import cn.com.chinatelecom.account.api.bridge.ReportLogger;
import cn.com.chinatelecom.account.api.codec.XorCipher;
import cn.com.chinatelecom.account.api.result.DnsResolver;
import cn.com.chinatelecom.account.api.precode.JsResultCallback;
import cn.com.chinatelecom.account.api.precode.PreCodeService;

import org.json.JSONObject;

public class AccountManager {

    public static Context appContext;
    /**
     * Empty until init runs; the request methods treat an empty appId or appSecret the same as no
     * init at all.
     */
    public static String appId = "";
    public static String appSecret = "";
    public static boolean initialized;
    /**
     * Set by init; while it is null, logInfo and logWarn drop their messages.
     */
    public static AccountLogger logger;
    public static Handler mainHandler;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private volatile static AccountManager instance;
    private static final String TAG = "OooO0OO";

    static {
        // Created when the class loads and bound to the main looper, so postResult can deliver on
        // the UI thread even before init is called.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取SDK运行需要的Context
     * @return app的Context对象
     */
    public Context getContext() {
        return appContext;
    }

    /**
     * 获取sdk实例
     * @return sdk实例
     */
    public static AccountManager getInstance() {
        // The first null check skips the lock once the instance exists; the second, under the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取SIM卡信息
     * @return SIM卡信息
     */
    public String getSimInfo() {
        // appContext is set only by init, so calling this earlier throws instead of passing null
        // on.
        if (appContext == null) {
            throw new IllegalArgumentException("Please call the init method");
        }
        return NetworkUtils.getSimInfo(appContext, false);
    }

    public static void logInfo(final String logTag, final String detail) {
        if (logger != null) {
            // Tags get a CT_ prefix, so logInfo("Net", ...) logs under CT_Net.
            final String tag = "CT_" + logTag;
            logger.info(tag, detail);
        }
    }

    public static void logWarn(final String logTag, final String detail, final Throwable throwable) {
        if (logger != null) {
            final String tag = "CT_" + logTag;
            logger.warn(tag, detail, throwable);
        }
    }

    /**
     * 设置运行时需要的参数
     */
    public void setConfig(final String env, final String ips, final String enterpriseConfig) {
        // Writes straight into static fields of NetworkUtils, so these values apply to every later
        // request in the process, not to this instance alone.
        NetworkUtils.env = env;
        NetworkUtils.ips = ips;
        NetworkUtils.enterpriseConfig = enterpriseConfig;
    }

    /**
     * 初始化SDK
     * @param context Context
     * @param appId 分配的appId
     * @param appSecret 分配的appSecret
     * @param logger 日志管理器
     */
    public void init(final Context context,final String appId,final String appSecret,
                     final AccountLogger logger) {
        // Only null is rejected here; an empty appId or appSecret is accepted and later makes
        // every request report not-initialized.
        if (context == null) {
            throw new IllegalArgumentException("context must not be null!");
        }
        if (appId == null) {
            throw new IllegalArgumentException("appId must not be null!");
        }
        if (appSecret == null) {
            throw new IllegalArgumentException("appSecret must not be null!");
        }
        // Stores the application context rather than, say, an Activity passed in; it must be
        // assigned before the DNS prefetch below, which receives it.
        appContext = context instanceof Application ? context : context.getApplicationContext();
        DnsResolver.prefetchDns(appContext);
        AccountManager.appId = appId;
        AccountManager.appSecret = appSecret;
        // logger is static, so this assignment replaces the logger for the whole process.
        this.logger = logger;
    }

    /**
     * 判断移动数据是否可用
     */
    public boolean isServiceAvailable() {
        if (appContext == null) {
            throw new IllegalArgumentException("Please call the init method");
        }
        return NetworkUtils.isMobileDataEnabled(appContext);
    }

    @Deprecated
    public void preLogin(final TimeoutConfig timeoutConfig,
                         final ResultCallback callback) {
        requestPreLoginDefault(timeoutConfig, callback);
    }

    public void requestPreLoginDefault(final TimeoutConfig timeoutConfig,
                                       final ResultCallback callback) {
        // Same as requestPreLogin2 with AuthType.DEFAULT as the scenario.
        requestPreLogin2(timeoutConfig, AuthType.DEFAULT, callback);
    }

    /**
     * 预获取取号凭证, 错误结果在UI线程回调
     * @param timeoutConfig 请求超时时间配置
     * @param authType      预取号使用场景
     * @param callback      回调接口
     */
    public void requestPreLogin2(final TimeoutConfig timeoutConfig, final int authType,
                                 final ResultCallback callback) {
        logInfo(TAG, "called requestPreLogin()");
        // Logging happens before this check, but without a callback nothing is requested and no
        // error is reported.
        if (callback == null) {
            return;
        }
        JSONObject error = null;
        // Checks run in order: not initialized, then no network at all, then the cellular
        // branches; the first check that fails decides the single error posted.
        if ((appContext == null) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            error = ErrorCode.notInitialized();
        } else if (!NetworkUtils.isNetworkAvailable(appContext)) {
            error = ErrorCode.networkUnavailable();
        } else {
            // When isMobileNetwork is false but isMobileDataEnabled is true, the request goes
            // through requestNetworkSwitch instead of authenticate; when both are false, the error
            // is mobileDataDisabled.
            if (NetworkUtils.isMobileNetwork(appContext)) {
                new CellularAuthClient(appContext, appId, appSecret).authenticate
                        (XorCipher.decode(ByteConstants.encodedBlockFive), timeoutConfig, authType, callback);
            } else if(NetworkUtils.isMobileDataEnabled(appContext)){
                new CellularAuthClient(appContext, appId, appSecret).requestNetworkSwitch
                        (XorCipher.decode(ByteConstants.encodedBlockFive), timeoutConfig, authType, callback);
            } else {
                error = ErrorCode.mobileDataDisabled();
            }
        }
        // Only error paths are posted here, because the two client calls take the callback and
        // deliver their own results; the null reqId means no reqId key is added.
        if (error != null) {
            postResult(null, error, callback);
        }
    }

    /**
     * 获取预取号参数
     * @param params JSON字符串
     * @param callback 回调接口
     */
    public void getPreCodeParamsByJs2(String params, JsResultCallback callback) {
        logInfo(TAG, "called getPreCodeParamsByJs()");

        if (callback == null) {
            return;
        }
        JSONObject error = null;
        if ((appContext == null) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {

            // Unlike requestPreLogin2, the error is delivered synchronously on the calling thread
            // through onParamsResult, not through postResult.
            error = ErrorCode.notInitialized();
            callback.onParamsResult(error.toString());
            return;
        }

        // This path makes no network checks; params go to PreCodeService exactly as given.
        new PreCodeService().getPreCodeParams(params, callback);
    }

    /**
     * 获取预取号码
     * @param json JSON字符串, 包含url和taskId
     * @param callback 回调接口
     */
    public void requestPreCodeByJs2(String json, JsResultCallback callback) {
        logInfo(TAG, "called requestPreCodeByJs()");

        if (callback == null) {
            return;
        }
        JSONObject error;
        if ((appContext == null) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            error = ErrorCode.notInitialized();
        } else {
            String url = null;
            String taskId = null;
            // An empty json leaves url null, and a parse exception is only printed, so both cases
            // end in invalidUrl below.
            if (!TextUtils.isEmpty(json)) {
                try {
                    final JSONObject para = new JSONObject(json);
                    // optString gives an empty string for a missing key: {"taskId":"7"} yields url
                    // "" and therefore invalidUrl, and a missing taskId is passed on as "".
                    url = para.optString("url");
                    taskId = para.optString("taskId");
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(url)) {
                 error = ErrorCode.invalidUrl();
            } else {
                // Same network split as requestPreLogin2, but the mobileDataDisabled result goes
                // at once to onPreCodeResult on the calling thread.
                if (NetworkUtils.isMobileNetwork(appContext)) {
                    new PreCodeService().requestPreCode(taskId, url, callback);
                } else if(NetworkUtils.isMobileDataEnabled(appContext)) {
                    new PreCodeService().requestPreCodeWithNetworkSwitch(taskId, url, callback);
                } else {
                    callback.onPreCodeResult(ErrorCode.mobileDataDisabled().toString());
                }
                // This return is required because error is unassigned on this branch and every
                // outcome has already gone to the callback or to PreCodeService.
                return;
            }
        }
        // Reached only for the not-initialized and invalid-URL errors, which are delivered
        // synchronously.
        callback.onPreCodeResult(error.toString());
    }

    /**
     * Posts to the main thread and returns at once, so the callback runs later and after the
     * caller has moved on.
     */
    public static void postResult(final String reqId, final JSONObject result,
                                  final ResultCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    try {
                        if (reqId != null) {
                            // Adds reqId to the caller's own JSONObject before it is serialized; a
                            // null result makes put or toString throw, which is caught below, so
                            // onResult never runs.
                            result.put("reqId", reqId);
                        }
                        callback.onResult(result.toString());

                    } catch (final Throwable throwable) {
                        // Any Throwable from building the text or from onResult itself is printed
                        // here and does not propagate to the main looper.
                        throwable.printStackTrace();

                    }
                    // Runs after the callback whether or not it threw, even with a null reqId; it
                    // is skipped only when callback is null.
                    ReportLogger.finishReport(reqId);
                }
            }
        });
    }
}
