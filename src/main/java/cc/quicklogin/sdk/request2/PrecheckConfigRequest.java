/*
 * Requests the SDK's remote configuration. The constructor assembles version, auth, timestamp,
 * timezone, device and network fields, generates a fresh security key and stores it in the
 * settings. It AES-encrypts the fields under that key and wraps the ciphertext with plaintext
 * metadata and a signature. On response code 0 with a non-empty "body",
 * OperatorInfoUtil.updateConfig applies it, ConfigStore records the update time and clears its
 * force-update flag, and the callback receives the raw response. Every other outcome, including
 * transport errors, reaches callback.onFailure through notifyFailure.
 */
package cc.quicklogin.sdk.request2;

import app.login.request.ApiRequest;
import app.login.request.HttpClientResponse;
import app.login.request.RequestCallback2;
import app.login.util.AesUtils;
import app.login.util.DeviceInfo;
import app.login.util.Logger;
import app.login.util.Md5Helper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.ToolUtil;
import cc.quicklogin.sdk.identity.ConfigStore;
import cc.quicklogin.sdk.identity.DeviceIdHelper;
import cc.quicklogin.sdk.identity.NetworkUtil;
import cc.quicklogin.sdk.identity.OperatorInfoUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:  获取配置信息request
 */
public class PrecheckConfigRequest extends ApiRequest {

    /**
     * Supplies the config_version sent with the request and records the update time and
     * force-update state after a successful response.
     */
    private final ConfigStore configStore;
    /**
     * 构造请求参数
     *
     * @param params      请求参数
     */
    public PrecheckConfigRequest(Context context, JSONObject params, RequestCallback2 callback) {
        super(context, "uaid/v2/auth/precheck/config", params, callback);
        // Uses this.context, which the superclass constructor has already assigned.
        configStore = ConfigStore.getInstance(this.context);
        try {
            long currentTimeMillis = System.currentTimeMillis();
            String timestamp = String.valueOf(currentTimeMillis);
            // API 版本号
            params.put("api_version", "1.0");
            params.put("auth", getSettings().getAuth());
            params.put("sdk_version", "2.0.1");
            params.put("timestamp", timestamp);
            params.put("timezone", DeviceInfo.getInstance(context).getTimeZoneName());
            // 设备信息
            JSONObject deviceJO = new JSONObject();
            // 操作系统类型
            deviceJO.put("os", 1);
            // 操作系统版本
            deviceJO.put("os_version", Build.VERSION.RELEASE);
            // 设备型号
            deviceJO.put("model", Build.MODEL);
            // 厂商信息
            deviceJO.put("manufacturer", Build.MANUFACTURER);
            // 设备类型
            deviceJO.put("device_type", DeviceInfo.getInstance(context).getScreenSizeType());
            // 设备屏幕宽
            deviceJO.put("screen_width", DeviceInfo.getInstance(context).getScreenWidth());
            // 设备屏幕高
            deviceJO.put("screen_height", DeviceInfo.getInstance(context).getScreenHeight());
            // 获取设备ID
            deviceJO.put("device_id", DeviceIdHelper.getDeviceId(context));
            // imei
            deviceJO.put("imei", DeviceInfo.getInstance(context).getEmptyValue());
            // androidid(安卓id)
            deviceJO.put("android_id", DeviceInfo.getInstance(context).getEmptyOther());
            // oaid(安卓oaid)
            deviceJO.put("oaid", getSettings().getOaid());
            params.put("device", deviceJO);

            // 网络信息
            JSONObject networkJO = new JSONObject();
            // 网络连接类型
            networkJO.put("connect_type", NetworkUtil.getNetworkType(context));
            // 运营商类型
            networkJO.put("carrier", String.valueOf(NetworkUtil.getOperatorType(context).getType()));
            params.put("network", networkJO);

            JSONObject encryptedJO = new JSONObject();
            // 日志中不输出key和auth
            JSONObject logParams = new JSONObject(params.toString());
            logParams.remove("key");
            logParams.remove("auth");
            Logger.debug("params==" + logParams.toString());
            // encryptedJO is still empty here, so optString always falls back to a new
            // Md5Helper.generateId() value; each construction therefore replaces the settings'
            // security key, which LoginReportRequest later encrypts with.
            String secretKey = encryptedJO.optString("securityKey", Md5Helper.generateId());
            getSettings().setSecurityKey(secretKey);
            // params still holds the caller's key and auth at this point, so both go inside the
            // ciphertext.
            String ciphertext = AesUtils.encryptEcbBase64(params.toString(), getSettings().getSecurityKey());
            encryptedJO.put("info", ciphertext);
            encryptedJO.put("timestamp", timestamp);
            encryptedJO.put("platform", 1);
            encryptedJO.put("sdk_version", "2.0.1");
            // 配置版本号
            encryptedJO.put("config_version", configStore.getConfigVersion());
            encryptedJO.put("app_version", DeviceInfo.getInstance(context).getAppVersion());


            // Joins the same timestamp, platform 1 and sdk_version placed in encryptedJO; for a
            // timestamp of 12345 the source is "12345&1&2.0.1".
            String signSource = timestamp + "&1&2.0.1";
            // The caller-supplied "key" signs the source; it falls back to an empty string when
            // the caller gave none.
            String appKey = params.optString("key", "");

            ToolUtil toolUtil = new ToolUtil();
            String md5Str = toolUtil.sign(signSource,appKey);
            encryptedJO.put("sign", md5Str);
            setJson(encryptedJO);
        } catch (JSONException e) {
            // A JSONException skips setJson, so no encrypted body is set for the request.
            e.printStackTrace();
        }
    }


    private void notifyFailure(WebException exception) {
            // Every failure path, including onError, marks the request cacheable before the
            // callback hears of it.
            setCacheable(true);
        if (getCallback() != null) {

            getCallback().onFailure(exception);
        }
    }

    private void notifySuccess(String openPhone) {
        if (getCallback() != null) {
            getCallback().onSuccess(openPhone);
        }
    }

    @Override
    public void onSuccess(HttpClientResponse httpClientResponse) {
        try {
            String body = httpClientResponse.getBody();
            JSONObject jsonObject = new JSONObject(body);
            // A response without a "code" defaults to -1 and is treated as a failure.
            int code = jsonObject.optInt("code", -1);
            String msg = jsonObject.optString("msg", "无错误信息返回");
            if (code == 0) {
                String strInfo = jsonObject.optString("body");
                // Code 0 alone is not enough; the "body" string must also be non-empty.
                if (!TextUtils.isEmpty(strInfo)) {
                    // The config is applied first, so if updateConfig throws, the catch below
                    // reports failure and the force-update flag keeps its previous value.
                    OperatorInfoUtil.updateConfig(context, strInfo, getSettings());
                    configStore.markUpdateTime();
                    configStore.setForceUpdateConfig(false);
                    // The callback receives the whole raw response, not only its "body" field.
                    notifySuccess(body);
                } else {
                    Logger.info("get config info error, body is empty. code:" + code + ",msg:" + msg);
                    notifyFailure(ErrorCodes.INIT_FAILED.setMsg("get config info error, body is empty. code:" + code + ",msg:" + msg));
                }
            } else {
                Logger.info("get config info error. code:" + code + ",msg:" + msg);
                notifyFailure(ErrorCodes.INIT_FAILED.setMsg("get config info error. code:" + code + ",msg:" + msg));
            }
        } catch (Exception e) {
            Logger.info("get config info error. msg: " + e.getMessage());
            Logger.logException(e);
            notifyFailure(ErrorCodes.INIT_FAILED.setMsg(e.getMessage()));
        }
    }

    @Override
    public void onError(WebException webException) {
        notifyFailure(webException);
    }


    @Override
    public boolean isGet() {
        return false;
    }
    /**
     * 请求优先级
     */
    @Override
    public int getPriority() {
        return 20;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Connection", "close");
        return headers;
    }
}
