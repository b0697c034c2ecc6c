/*
 * Performs the telecom-carrier number prefetch by calling static methods of
 * cn.com.chinatelecom.account.api.Helper through reflection, so that class is only looked up at
 * runtime. onStart reads the stored ct2 info, obtains the URL and request parameters from Helper
 * methods, and keeps the returned "k" value in securityKey. onSuccess reads the gw_auth cookie,
 * checks the result code, then hex-decodes and decrypts "data" with securityKey. Token, mobile,
 * expiry, authCode and operatorAppId go to the callback as JSON. Failures reach callback.onFailure
 * as PRE_FETCH_FAILED, or as TELECOM_SDK_MISSING when the Helper class is absent during onStart.
 */
package cc.quicklogin.sdk.request2;

import app.login.request.ApiRequest;
import app.login.request.HttpClientResponse;
import app.login.request.RequestCallback2;
import app.login.util.DeviceInfo;
import app.login.util.HexCodec;
import app.login.util.Logger;

import android.content.Context;
import android.text.TextUtils;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.model.AppInfo;
import cc.quicklogin.sdk.identity.ConfigStore;
import cc.quicklogin.sdk.identity.OperatorInfoUtil;
import cc.quicklogin.sdk.request.RequestParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 电信sdk预取号request, 反射封装
 */
public class TelecomPrefetchRequest extends ApiRequest {

    /**
     * Set in onStart from AppInfo.getPackageName, passed to the Helper call that builds
     * parameters, and echoed in the success result.
     */
    private String operatorAppId;
    private String clientId;
    /**
     * The "k" value from the Helper parameters; onSuccess passes it to the decrypting Helper
     * method, and it stays null until onStart has reached that point.
     */
    private String securityKey;

    public TelecomPrefetchRequest(Context context, JSONObject params, RequestCallback2 callback) {
        // The URL given here is only a default; onStart replaces it with setUrl.
        super(context , "https://id6.me/auth/presdk.do", params, callback);
    }

    /**
     * 封装request结果返回错误error
     */
    private void reportError(String code, String msg) {
        if ("-6".equals(code)) {
            // Code -6 sets the force-update flag in ConfigStore, which a successful
            // PrecheckConfigRequest clears again.
            ConfigStore.getInstance(context).setForceUpdateConfig(true);
        }
        if ("-20005".equals(code)) {
            // For code -20005 the message is extended with the app's package name and signature
            // MD5 so they can be compared with the registered values.
            msg = msg +"应用包名："+context.getPackageName()+"，签名："+DeviceInfo.getInstance(context).getAppSignatureMd5()+"，请检查是否与报备的一致！";
        }
        Logger.info("电信预取号失败，原因："+code+","+msg);
        WebException exception = ErrorCodes.PRE_FETCH_FAILED.setMsg("电信预取号失败，原因："+code+","+msg);
        notifyFailure(exception);
    }

    /**
     * 失败通知
     */
    private void notifyFailure(WebException exception) {
        setCacheable(true);
        if (getCallback() != null) {
            getCallback().onFailure(exception);
        }
    }
    /**
     * 请求成功通知
     * @param response
     */
    @Override
    public void onSuccess(HttpClientResponse response) {
        try {
            String responseBody = response.getBody();
            String cookie = response.getCookie();
            String authCode = null;
            // A null or empty cookie becomes "" so split works; the first segment containing
            // gw_auth supplies authCode, which stays null when none does.
            cookie = TextUtils.isEmpty(cookie) ? "" : cookie;
            String[] cookies = cookie.split(";");
            for (String cook : cookies) {
                if (cook.contains("gw_auth")) {
                    authCode = cook.replace("gw_auth=", "");
                    break;
                }
            }
            if (!TextUtils.isEmpty(responseBody)) {
                JSONObject responseObject = new JSONObject(responseBody);
                // A missing "result" defaults to "-1", so only an explicit "0" counts as success.
                String code = responseObject.optString("result", "-1");
                String msg = responseObject.optString("msg", "");
                if (!"0".equals(code)) {
                    reportError(code, msg);
                } else {
                    byte[] dataBytes = HexCodec.fromHex(responseObject.optString("data"));
                    Method[] helperMethods = Class.forName("cn.com.chinatelecom.account.api.Helper").getDeclaredMethods();
                    // If no Helper method named dnepmret exists, decArr stays empty, result is
                    // empty and the "accessCode empty" failure branch below is taken.
                    byte[] decArr = new byte[0];
                    for (Method method : helperMethods) {
                        if ("dnepmret".equals(method.getName())) {
                            decArr = (byte[]) method.invoke(null, dataBytes, securityKey);
                            break;
                        }
                    }
                    String result = new String(decArr);
                    Logger.debug("ctSdkRequest result length ==" + result.length());
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject dataObject = new JSONObject(result);
                        String accessCode = dataObject.optString("accessCode", "");
                        String number = dataObject.optString("number", "");
                        // expiredTime falls back to 3600 when the decrypted data lacks it.
                        int expiredTime = dataObject.optInt("expiredTime", 3600);

                        JSONObject rJo = new JSONObject();
                        //电信接口的token后面加3
                        rJo.put("token", accessCode+"3");
                        rJo.put("mobile", number);
                        rJo.put("expiredTime", expiredTime);
                        rJo.put("authCode", authCode);
                        rJo.put("operatorAppId", operatorAppId);
                        if (getCallback() != null) {
                            getCallback().onSuccess(rJo.toString());
                        }

                    }else{
                        WebException exception = ErrorCodes.PRE_FETCH_FAILED.setMsg("电信sdk预取号失败，原因：accessCode返回结果为空！");
                        notifyFailure(exception);
                    }
                }
            }else{
                WebException exception = ErrorCodes.PRE_FETCH_FAILED.setMsg("电信sdk预取号失败，未返回结果");
                notifyFailure(exception);
            }

        }catch (Exception e){
            WebException exception = ErrorCodes.PRE_FETCH_FAILED.setMsg("电信sdk预取号失败，错误信息：" + e.getMessage());
            notifyFailure(exception);
        }
        // Runs after both the success and the failure paths.
        Logger.debug("CTSdkRequest, httpClientResponse: " + response);
    }

    /**
     * 电信预取号错误返回处理
     */
    @Override
    public void onError(WebException exception) {
           notifyFailure(exception);
    }

    @Override
    public boolean isGet() {
        return false;
    }

    @Override
    public boolean isFormEncoded() {
        return true;
    }

    @Override
    public boolean isJsonBody() {
        return true;
    }

    @Override
    public int getPriority() {
        return 10;
    }

    /**
     * 反射组装参数
     */
    @Override
    public void onStart() {
        try {
            //获取运营商信息
            ConfigStore configStore = ConfigStore.getInstance(context);
            String ct2Info = configStore.getCt2Info();
            AppInfo appInfo = OperatorInfoUtil.parseAppInfo(ct2Info);
            // No usable ct2 info in ConfigStore means no AppInfo, so the request fails before any
            // reflection.
            if (appInfo == null) {
                WebException exception = ErrorCodes.PRE_FETCH_FAILED.setMsg("电信预取号失败，原因：电信SDK初始化失败了，请检查是否开通了电信一键登录权限。");
                notifyFailure(exception);
                return;
            }
            this.operatorAppId = appInfo.getPackageName();
            this.clientId = appInfo.getAppName();
            Class helper = Class.forName("cn.com.chinatelecom.account.api.Helper");
            Method[] methods = helper.getDeclaredMethods();
            String url = null;
            String securityKeyMethod = "cepahsul";
            for (Method method : methods) {
                if (securityKeyMethod.equals(method.getName())) {
                    // The Helper method named cepahsul is invoked statically with true and its
                    // string result becomes the URL; when it is absent or returns empty, the
                    // default URL below is used.
                    url = (String) method.invoke(null, true);
                    break;
                }
            }
            url = TextUtils.isEmpty(url) ? "https://id6.me/auth/presdk.do" : url; //如果API_URL获取为空，使用默认
            setUrl(url);

            //反射得到参数
            String params = null;
            for (Method method : methods) {
                if ("dnepah".equals(method.getName())) {
                    //请求参数
                    params = (String) method.invoke(null, context, operatorAppId, clientId, "tyx", 3600, false, true, "");
                    Logger.debug("dnepah finished, empty=" + TextUtils.isEmpty(params));
                    break;
                }
            }
            if (TextUtils.isEmpty(params)) {
                WebException exception = ErrorCodes.PRE_FETCH_FAILED.setMsg("电信预取号失败，原因：请求参数错误！");
                notifyFailure(exception);
                return;
            }
            JSONObject paramsObj = new JSONObject(params);
            // "k" is kept for decrypting the response in onSuccess, while "p" becomes the request
            // parameters through setParams.
            securityKey = paramsObj.optString("k");
            String encryptKey = paramsObj.optString("p");
            setParams(encryptKey);
        } catch (ClassNotFoundException e) {
            // The Helper class not being on the classpath is reported with the unmodified
            // TELECOM_SDK_MISSING error.
            WebException exception = ErrorCodes.TELECOM_SDK_MISSING;
            notifyFailure(exception);
            return;
        } catch (IllegalAccessException | JSONException | InvocationTargetException e) {
            e.printStackTrace();
            // Other reflection or JSON failures become PRE_FETCH_FAILED carrying the exception
            // message.
            WebException exception = ErrorCodes.PRE_FETCH_FAILED.setMsg("电信预取号失败，原因：" + e.getMessage());
            notifyFailure(exception);
            return;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are the common set built by RequestParams.buildRequestParams rather than
        // request-specific values.
        return RequestParams.buildRequestParams(context);
    }
}
