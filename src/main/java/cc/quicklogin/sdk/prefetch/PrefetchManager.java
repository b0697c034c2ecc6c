package cc.quicklogin.sdk.prefetch;

import OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0;
import OooOOOO.OooO00o.OooO0O0.OooO00o.auth.AuthClient;
import OooOOOO.OooO00o.OooO0O0.OooO00o.auth.AuthService;
import OooOOOO.OooO00o.OooO0O0.OooO00o.auth.CallbackReceiver;
import OooOOOO.OooO00o.OooO0O0.OooO00o.auth.ResultListener;
import app.crypto.handler.ServiceHandler;
import OooOOOO.OooO00o.OooO0O0.OooO00o.report.ReportHelper;
import OooOOOO.OooO00o.OooO0O0.OooO00o.report.LoginReport;
import app.crypto.util.SdkLog;
import app.crypto.util.ObjectRegistry;
import OooOOOO.OooO00o.OooO0O0.OooO00o.util.LoginStateHelper;
import OooOOOO.OooO00o.OooO0O0.OooO00o.util.SecurePrefs;
import OooOOOO.OooO00o.OooO0O0.OooO00o.util.HexEncoder;
import OooOOOO.OooO00o.OooO0O0.OooO00o.util.TaskRunner;

import android.content.Context;
import android.net.Network;
import android.text.TextUtils;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.token.TokenCallback;
import cc.quicklogin.sdk.token.TokenResult;
import cc.quicklogin.sdk.model.ApiConfig;
import cc.quicklogin.sdk.model.AppInfo;
import cc.quicklogin.sdk.model.HttpInfo;
import cc.quicklogin.sdk.model.OperatorInfo;
import cc.quicklogin.sdk.identity.ConfigStore;
import cc.quicklogin.sdk.identity.OperatorInfoUtil;
import cc.quicklogin.sdk.identity.CryptoUtil;
import cc.quicklogin.sdk.identity.CryptoAlgorithm;
import cc.quicklogin.sdk.identity.Sha1Hmac;
import cc.quicklogin.sdk.open.OperatorType;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.util.NetworkUtils;
import app.login.util.UrlHost;
import app.login.util.Logger;
import app.login.util.Md5Helper;
import app.login.util.AesUtils;
import app.login.request.HttpClient;
import app.login.request.MobileNetworkRequester;
import app.login.request.MobileNetworkCallback;

public class PrefetchManager {

    private static volatile PrefetchManager instance;

    private final Context context;
    private final AuthClient authClient;
    private String appId;
    private String appKey;

    private PrefetchManager(Context context) {
        this.context = context.getApplicationContext();
        this.authClient = AuthClient.getInstance(context);
    }

    public static PrefetchManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefetchManager(context);
        }
        return instance;
    }

    private OooO0O0 createRequest(ServiceHandler handler) {
        OooO0O0 config = new OooO0O0(64);
        String traceId = HexEncoder.generateTraceId();

        config.setReport(new LoginReport());
        config.putString("traceId", traceId);
        SdkLog.error("traceId",traceId);

        ObjectRegistry.putHandler(traceId, handler);
        config.putInt("SDKRequestCode", -1);

        return config;
    }

    private void loadCredentials() {
        if (TextUtils.isEmpty(appId)) {
            AppInfo appInfo = OperatorInfoUtil.parseAppInfo(ConfigStore.getInstance(context).getCm2Info());
            if (appInfo == null) {
                appId = "";
                appKey = "";
            } else {
                appId = appInfo.getPackageName();
                appKey = appInfo.getAppName();
            }
        }
    }

    private void requestPrefetch(String appId, String appKey, final int mode, final int timeout,
                                 final TokenCallback callback) {
        final String methodName;
        final boolean isPreGet;

        if (mode == 3) {
            methodName = "preGetMobile";
            isPreGet = true;
        } else {
            methodName = "loginAuth";
            isPreGet = false;
        }

        ServiceHandler handler = new ServiceHandler() {
            @Override
            public void onGetTokenComplete(int resultCode, JSONObject result) {
                if (result != null) {
                    Logger.debug("cmccsdk:" + result.toString());
                    if (null != callback) {
                        String resultCodeStr = result.optString("resultCode", "-1");
                        String desc = result.optString("desc", "未知错误" + result.toString());
                        if ("103000".equals(resultCodeStr)) {
                            String securityphone = SecurePrefs.getString("securityphone", "");
                            SecurePrefs.getString("operatortype", "");
                            String token = result.optString("token", "");
                            TokenResult tokenResult = new TokenResult();
                            tokenResult.setToken(token+"1");
                            tokenResult.setMobile(securityphone);
                            tokenResult.setOperatorType(1);
                            tokenResult.setCode(ErrorCodes.SUCCESS.getCode());
                            tokenResult.setOperatorAppId(appId);
                            callback.onSuccess(tokenResult);
                        } else {
                            if ("103119".equals(resultCodeStr)) {
                                ConfigStore.getInstance(context).setForceUpdateConfig(true);
                            }
                            callback.onError(ErrorCodes.PRE_FETCH_FAILED.setMsg("移动Sdk预取号失败，原因：" + resultCodeStr + "，" + desc));
                        }
                    }
                } else if (null != callback) {
                    callback.onError(ErrorCodes.PRE_FETCH_FAILED.setMsg("移动Sdk预取号失败，原因：移动返回结果为空"));
                }

            }
        };

        final OooO0O0 config = createRequest(handler);
        final boolean finalIsPreGet = isPreGet;
        TaskRunner.submit(new TaskRunner.Task(context, config) {
            @Override
            protected void execute() {

                if (invokeAuthMethod(config, appId, appKey, methodName, 3, timeout, handler)) {
                    if (mode == 1) {
                        String phonescrip = LoginStateHelper.getPhoneScrip(PrefetchManager.this.context);
                        if (!TextUtils.isEmpty(phonescrip)) {
                            config.putString("phonescrip", phonescrip);
                        }
                        config.putInt("logintype", 1);
                        LoginStateHelper.setLoginState(true, false);

                        AuthService.getInstance(PrefetchManager.this.context).requestAuth(config, new ResultListener() {
                            @Override
                            public void onResult(String resultCode, String resultDesc,
                                                 OooO0O0 configs, JSONObject result) {
                                AuthService.getInstance(PrefetchManager.this.context).requestToken(configs, new ResultListener() {
                                    @Override
                                    public void onResult(String resultCode, String resultDesc,
                                                         OooO0O0 tokenConfigs, JSONObject result) {
                                        String events = "103000".equals(resultCode) ? "authClickSuccess" : "authClickFailed";
                                        Logger.debug("a: =====" + tokenConfigs);
                                        ReportHelper.reportClick(events);
                                        handleResult(resultCode, resultDesc, tokenConfigs, result);
                                    }
                                });
                            }
                        });
                    }

                    if (finalIsPreGet) {
                        invokeCallbackMethod(CallbackReceiver.getReceiver(PrefetchManager.this.context), config);
                    }
                } else {
                    Logger.warn("移动SDK方法调用失败");
                    if (null != callback) {
                        callback.onError(ErrorCodes.PRE_FETCH_FAILED.setMsg("移动Sdk预取号失败，原因：移动SDK方法调用失败"));
                    }
                }
            }
        });
    }

    private void handleResult(String resultCode, String resultDesc, OooO0O0 config, JSONObject result) {
        if ("103000".equals(resultCode)) {
            if (authClient != null && ObjectRegistry.getHandler(config.getStringOrEmpty("traceId")) != null) {
                forwardResult(resultCode, resultDesc, config, result);
            }
        } else if ("200020".equals(resultCode)) {
            if (authClient != null && ObjectRegistry.getHandler(config.getStringOrEmpty("traceId")) != null) {
                forwardResult(resultCode, resultDesc, config, result);
            }
        } else {
            forwardResult(resultCode, resultDesc, config, result);
        }
    }

    // Calls the auth client's inherited request method "a" through reflection
    private boolean invokeAuthMethod(OooO0O0 config, String appId, String appKey,
                                     String methodName, int mode, long timeout, ServiceHandler handler) {
        try {
            Class<?> skdClass = authClient.getClass().getSuperclass();
            Method method = skdClass.getDeclaredMethod("a",
                    OooO0O0.class, String.class, String.class,
                    String.class, int.class, ServiceHandler.class);
            method.setAccessible(true);
            method.invoke(authClient, config, appId, appKey, methodName, mode, handler);
            return true;
        } catch (Exception e) {
            Logger.info(e.getMessage());
            return false;
        }
    }

    // Finds the non-bridge method "a" that takes only the request bundle and invokes it
    private boolean invokeCallbackMethod(Object receiver, OooO0O0 config) {
        try {
            Class<?> receiverClass = receiver.getClass();
            Method[] methods = receiverClass.getDeclaredMethods();
            for (Method method : methods) {
                if (!"a".equals(method.getName())) continue;
                Class<?>[] params = method.getParameterTypes();
                if (params.length == 1 &&
                        "OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0".equals(params[0].getName()) &&
                        !method.isBridge()) {
                    method.setAccessible(true);
                    method.invoke(receiver, config);
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.info(e.getMessage());
        }
        return false;
    }

    private void forwardResult(String resultCode, String resultDesc, OooO0O0 config, JSONObject result) {
        authClient.deliverResult(resultCode, resultDesc, config, result);
    }

    public void preGetMobile(TokenCallback callback, int timeoutSec) {
        loadCredentials();
        requestPrefetch(appId, appKey, 3, timeoutSec, callback);
    }

    public void loginAuth(TokenCallback callback, int timeoutSec) {
        loadCredentials();
        requestPrefetch(appId, appKey, 1, timeoutSec, callback);
    }

    public static class TelecomTokenFetcher {
        private Network network;
        private final Object lock = new Object();

        public void getToken(final Context context, final HttpInfo ctInfo, final PreLoginCallback listener) {
            boolean isNetTransports = false;
            try {
                Logger.debug("ctcc id start network");
                isNetTransports = NetworkUtils.isMobileConnected(context);
                if (!isNetTransports) {
                    // Request the cellular network and wait up to 3 seconds for it
                    final MobileNetworkCallback networkCallback =
                            new MobileNetworkCallback() {
                                @Override
                                public void onAvailable(Network n) {
                                    Logger.debug("ctcc id start network onAvailable");
                                    network = n;
                                    synchronized (lock) {
                                        try {
                                            Logger.debug("ctcc id start notifyAll");
                                            lock.notifyAll();
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onUnavailable() {
                                    synchronized (lock) {
                                        try {
                                            Logger.debug("ctcc id start notifyAll");
                                            lock.notifyAll();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            };

                    MobileNetworkRequester.getInstance(context).requestMobileNetwork(networkCallback);
                    Logger.debug("ctcc id start wait");
                    if (network == null) {
                        synchronized (lock) {
                            try {
                                lock.wait(3000);
                            } catch (InterruptedException e) {
                                Logger.debugException(e);
                            }
                        }
                    }
                }
                Logger.debug("ctcc id start");
                if (isNetTransports || network != null) {
                    String host = UrlHost.extractHost(ctInfo.getUrl());
                    String response = HttpClient.getInstance(context)
                            .execute(network, ctInfo.getUrl(), ctInfo.getMethod(), ctInfo.getHeader(), ctInfo.getBody(), host, ctInfo.getContentType())
                            .getBody();
                    Logger.debug("response==" + response);
                    if (response != null && response.length() > 0) {
                        JSONObject jsonObject = new JSONObject(response);
                        final int result = jsonObject.optInt("result", -1);
                        final String msg = jsonObject.optString("msg", "失败");

                        if (result == 0) {
                            final String data = jsonObject.optString("data", "");
                            if (ctInfo.getCookie() != null) {
                                String key = ctInfo.getCookie();
                                if (key.length() == 16) {
                                    String respon = AesUtils.decryptCbc(data, key, AesUtils.defaultIv, false);
                                    JSONObject jsonObjectRespon = new JSONObject(respon);

                                    final String operator = jsonObjectRespon.optString("operatorType", "CT");

                                    if ("CT".equals(operator)) {

                                        final String accessCode = jsonObjectRespon.optString("accessCode", "");
                                        listener.onSuccess(OperatorType.CT, 0, msg, accessCode);
                                        return;
                                    } else {
                                        listener.onSuccess(OperatorType.CT, 1, "电信运营商错误", "");
                                        return;
                                    }
                                } else {
                                    listener.onSuccess(OperatorType.CT, 1, "ctkey参数异常", "");
                                    return;
                                }
                            } else {
                                listener.onSuccess(OperatorType.CT, 1, "auth参数异常", "");
                                return;
                            }
                        } else {
                            listener.onSuccess(OperatorType.CT, 1, msg, "");
                            return;
                        }
                    } else {
                        listener.onSuccess(OperatorType.CT, 1, "Response响应异常", "");
                        return;
                    }
                } else {
                    listener.onSuccess(OperatorType.CT, 1, "蜂窝网络切换失败", "");
                    return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                String desc;
                if (e instanceof WebException) {
                    WebException webException = (WebException) e;
                    desc = webException.getMsg();
                } else {
                    desc = e.getMessage();
                }
                listener.onSuccess(OperatorType.CT, 1, desc, "");
                return;
            }
        }
    }

    public static class MobileTokenFetcher {
        private Network network;
        private final Object lock = new Object();

        public void getToken(final Context context, final HttpInfo cmInfo, final PreLoginCallback listener) {
            boolean isNetTransports = false;
            try {
                isNetTransports = NetworkUtils.isMobileConnected(context);
                if (!isNetTransports) {
                    final MobileNetworkCallback networkCallback =
                            new MobileNetworkCallback() {
                                @Override
                                public void onAvailable(Network n) {
                                    network = n;
                                    synchronized (lock) {
                                        try {
                                            lock.notifyAll();
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onUnavailable() {
                                    synchronized (lock) {
                                        try {
                                            lock.notifyAll();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            };

                    MobileNetworkRequester.getInstance(context).requestMobileNetwork(networkCallback);
                    if (network == null) {
                        synchronized (lock) {
                            try {
                                lock.wait(3000);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
                if (isNetTransports || network != null) {
                    String host = UrlHost.extractHost(cmInfo.getUrl());
                    String response = HttpClient.getInstance(context)
                            .execute(network, cmInfo.getUrl(), cmInfo.getMethod(), cmInfo.getHeader(), cmInfo.getBody(), host, cmInfo.getContentType())
                            .getBody();
                    Logger.debug("response==" + response);
                    if (response != null && response.length() > 0) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject body = jsonObject.optJSONObject("body");
                        if (body != null && body.length() > 0) {
                            final String resultCode = body.optString("resultCode", "-1");
                            final String desc = body.optString("resultDesc", "失败");
                            if (resultCode.equals("103000")) {
                                final String token = body.optString("token", "***");
                                listener.onSuccess(OperatorType.CM, 0, desc, token);
                                return;
                            } else {
                                listener.onSuccess(OperatorType.CM, 1, desc, "");
                                return;
                            }
                        } else {
                            listener.onSuccess(OperatorType.CM, 1, "body响应异常", "");
                            return;
                        }
                    } else {
                        listener.onSuccess(OperatorType.CM, 1, "Response响应异常", "");
                        return;
                    }
                } else {
                    listener.onSuccess(OperatorType.CM, 1, "蜂窝网络切换失败", "");
                    return;
                }
            } catch (Throwable e) {
                String desc;
                if (e instanceof WebException) {
                    WebException webException = (WebException) e;
                    desc = webException.getMsg();
                } else {
                    desc = e.getMessage();
                }
                listener.onSuccess(OperatorType.CM, 1, desc, "");
                return;
            }
        }
    }

    public static class UnicomTokenFetcher {
        private Network network;
        private final Object lock = new Object();

        public void getToken(final Context context, final HttpInfo cuInfo, final PreLoginCallback listener) {
            boolean isNetTransports = false;
            Logger.debug("Cucc getToken 当前线程：" + Thread.currentThread().getId());
            try {
                isNetTransports = NetworkUtils.isMobileConnected(context);
                if (!isNetTransports) {
                    final MobileNetworkCallback networkCallback =
                            new MobileNetworkCallback() {
                                @Override
                                public void onAvailable(Network n) {
                                    Logger.debug("onAvailable 当前线程：" + Thread.currentThread().getId());
                                    network = n;
                                    synchronized (lock) {
                                        try {
                                            lock.notifyAll();
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onUnavailable() {
                                    synchronized (lock) {
                                        try {
                                            lock.notifyAll();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            };

                    MobileNetworkRequester.getInstance(context).requestMobileNetwork(networkCallback);
                    if (network == null) {
                        synchronized (lock) {
                            try {
                                lock.wait(3000);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
                if (isNetTransports || network != null) {
                    String host = UrlHost.extractHost(cuInfo.getUrl());
                    String response = HttpClient.getInstance(context)
                            .execute(network, cuInfo.getUrl(), cuInfo.getMethod(), cuInfo.getHeader(), cuInfo.getBody(), host, cuInfo.getContentType())
                            .getBody();
                    Logger.debug("response==" + response);
                    if (response != null && response.length() > 0) {
                        JSONObject jsonResult = new JSONObject(response);
                        final String resultCode = jsonResult.optString("code", "-1");
                        final String desc = jsonResult.optString("msg", "失败");
                        if (resultCode.equals("0")) {
                            JSONObject data = jsonResult.optJSONObject("data");
                            if (data != null) {
                                final String accessCode = data.optString("accessCode", "***");
                                listener.onSuccess(OperatorType.CU, 0, desc, accessCode);
                                return;
                            } else {
                                {
                                    listener.onSuccess(OperatorType.CU, 1, "data 为空", "");
                                    return;
                                }
                            }
                        } else {
                            listener.onSuccess(OperatorType.CU, 1, desc, "");
                            return;
                        }
                    } else {
                        listener.onSuccess(OperatorType.CU, 1, "Response响应异常", "");
                        return;
                    }
                } else {
                    listener.onSuccess(OperatorType.CU, 1, "蜂窝网络切换失败", "");
                }
            } catch (Throwable e) {
                String desc;
                if (e instanceof WebException) {
                    WebException webException = (WebException) e;
                    desc = webException.getMsg();
                } else {
                    desc = e.getMessage();
                }
                listener.onSuccess(OperatorType.CU, 1, desc, "");
            }
        }
    }

    public static class PreAuthRequestBuilder {

        /**
         * 构建预鉴权请求（主入口）
         * 根据运营商类型动态生成对应的请求头和请求体
         *
         * @param context      Android Context
         * @param businessType 业务类型
         * @param operatorType 目标运营商类型
         * @return 封装好的运营商请求对象
         */
        public static OperatorInfo buildPreAuthRequest(Context context, String businessType, OperatorType operatorType) {
            ConfigStore configStore = ConfigStore.getInstance(context);
            OperatorInfo operatorInfo = new OperatorInfo();

            switch (operatorType) {
                case CM:
                    operatorInfo = buildMobileRequest(operatorInfo, OperatorInfoUtil.parseApiConfig(configStore.getCmInfo()));
                    break;
                case CU:
                    operatorInfo = buildUnicomRequest(operatorInfo, OperatorInfoUtil.parseApiConfig(configStore.getCuInfo()));
                    break;
                case CT:
                    operatorInfo = buildTelecomRequest(operatorInfo, OperatorInfoUtil.parseApiConfig(configStore.getCtInfo()), 1);
                    break;
            }
            return operatorInfo;
        }

        private static OperatorInfo buildMobileRequest(OperatorInfo operatorInfo, ApiConfig cmConfig) {
            if (cmConfig == null) {
                Logger.debug("移动预取号未获取到配置信息，使用SDK默认配置信息");
                cmConfig = new ApiConfig();
            }

            HttpInfo httpInfo = new HttpInfo();
            try {
                httpInfo.setUrl("https://verify.cmpassport.com/h5/getMobile");
                httpInfo.setMethod("post");

                String appId = cmConfig.getAppId(0);
                String appKey = cmConfig.getSecret(0);
                String businessType = cmConfig.getType(0);
                String version = cmConfig.getProtocolVersion(0);

                JSONObject params = new JSONObject();
                String traceId = UUID.randomUUID().toString();
                String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());

                // 签名顺序：appId + businessType + traceid + timestamp + traceid + version + appKey
                String signStr = appId + businessType + traceId + timestamp + traceId + version + appKey;

                String sign = Md5Helper.md5(signStr);

                params.put("version", version);
                params.put("timestamp", timestamp);
                params.put("appId", appId);
                params.put("businessType", businessType);
                params.put("traceid", traceId);
                params.put("sign", sign);
                params.put("msgId", traceId);

                httpInfo.setBody(params.toString());
            } catch (JSONException e) {
                // ignore
            }

            httpInfo.setContentType("application/json");

            operatorInfo.setCm(httpInfo);
            return operatorInfo;
        }

        private static OperatorInfo buildUnicomRequest(OperatorInfo operatorInfo, ApiConfig cuConfig) {
            if (cuConfig == null) {
                Logger.debug("联通预取号未获取到配置信息，使用SDK默认配置信息");
                cuConfig = new ApiConfig();
            }

            HttpInfo httpInfo = new HttpInfo();
            try {
                httpInfo.setUrl("https://opencloud.wostore.cn/openapi/netuid/preGetMobile/v1");
                httpInfo.setMethod("post");

                String appId = cuConfig.getAppId(2);
                String dataType = cuConfig.getFormat(2);
                String clientType = cuConfig.getVersion(2);
                String version = cuConfig.getProtocolVersion(2);

                String timestamp = String.valueOf(System.currentTimeMillis());

                // 签名顺序：client_id、client_type、data_type、operatorType、timeStamp、protocolVersion
                String signStr = appId + clientType + dataType + "CU" + timestamp + version;

                String body = "client_type=" + clientType +
                        "&format=" + dataType +
                        "&operatortype=CU" +
                        "&timeStamp=" + timestamp +
                        "&sign=" + Md5Helper.md5(signStr);

                Map<String, String> headers = new HashMap<>();
                headers.put("version", version);
                headers.put("client_id", appId);

                httpInfo.setBody(body);
                httpInfo.setHeader(headers);
                httpInfo.setContentType("application/x-www-form-urlencoded");
                operatorInfo.setCu(httpInfo);
            } catch (Exception e) {
                // ignore
            }

            return operatorInfo;
        }

        public static OperatorInfo buildTelecomRequest(OperatorInfo operatorInfo, ApiConfig ctConfig, int type) {
            if (ctConfig == null) {
                Logger.debug("电信预取号未获取到配置信息，使用SDK默认配置信息");
                ctConfig = new ApiConfig();
            }

            HttpInfo httpInfo = new HttpInfo();
            try {
                httpInfo.setUrl("https://id6.me/auth/preauth.do");
                httpInfo.setMethod("post");

                String appId = ctConfig.getAppId(1);
                String appSecret = ctConfig.getSecret(1);
                String dataType = ctConfig.getFormat(1);
                String protocolVersion = ctConfig.getProtocolVersion(1);
                String clientType = ctConfig.getVersion(type);
                String paramKey = ctConfig.getToken(1);

                // 动态生成密钥
                String psw = AesUtils.randomString();
                httpInfo.setCookie(psw);
                String timestamp = String.valueOf(System.currentTimeMillis());

                String encParamKey = CryptoUtil.encryptToHex(psw, paramKey, CryptoAlgorithm.RSA1024withRSA.getAlgorithm());

                // 构建加密参数
                String bssinessType = "timeStamp=" + timestamp;
                if (type == 3) {
                    bssinessType = bssinessType + "&bussinessType=qhx";
                }


                String paramStr = AesUtils.encryptCbc(
                        bssinessType,
                        psw,
                        "0000000000000000".getBytes(),
                        false);

                // 构建签名
                String signStr = appId + clientType + dataType + encParamKey + paramStr + protocolVersion;
                String sign = Sha1Hmac.toHex(Sha1Hmac.hmacSha1(signStr, appSecret));

                String body = "appId=" + appId + "&clientType=" + clientType +
                        "&format=" + dataType +
                        "&version=" + protocolVersion + "&paramKey=" + encParamKey +
                        "&paramStr=" + paramStr + "&sign=" + sign;

                httpInfo.setBody(body);
            } catch (Exception e) {
                // ignore
            }
            httpInfo.setContentType("application/x-www-form-urlencoded");
            operatorInfo.setCt(httpInfo);
            return operatorInfo;
        }

    }

}
