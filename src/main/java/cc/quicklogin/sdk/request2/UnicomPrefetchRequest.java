/*
 * Performs the unicom-carrier number prefetch as a GET request. The constructor picks the URL: the
 * primary domain, or, when useBackupHosts is set, a random host from the comma-separated list in
 * the stored sw info or from two built-in hosts. onStart builds the parameters from entry 3 of the
 * stored ApiConfig and signs them with SHA1withRSA; onSuccess turns the response into JSON with
 * token, mobile, operator type and client id. Unlike the other requests here, failures are thrown
 * as WebException rather than passed to callback.onFailure.
 */
package cc.quicklogin.sdk.request2;

import app.login.request.ApiRequest;
import app.login.request.HttpClientResponse;
import app.login.request.RequestCallback2;
import app.login.util.Logger;

import android.content.Context;
import android.text.TextUtils;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.model.ApiConfig;
import cc.quicklogin.sdk.model.TokenInfo;
import cc.quicklogin.sdk.identity.ConfigStore;
import cc.quicklogin.sdk.identity.CryptoAlgorithm;
import cc.quicklogin.sdk.identity.CryptoUtil;
import cc.quicklogin.sdk.identity.OperatorInfoUtil;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 联通预取号request
 */
public class UnicomPrefetchRequest extends ApiRequest {
    /**
     * One Random shared by all instances, used only to pick a backup host.
     */
    private static final Random random = new Random();
    private boolean useBackupHosts = false;

    private String[] backupHosts;

    /**
     * Set in onStart from the ApiConfig, then sent as client_id and echoed as operatorAppId in the
     * success result.
     */
    String clientId;

    public UnicomPrefetchRequest(Context context, JSONObject jsonObject,boolean useBackupHosts, RequestCallback2 callback) {
        super(context, "", jsonObject, callback);
        String url;
        this.useBackupHosts = useBackupHosts;
        if (useBackupHosts) {
            ConfigStore configStore = ConfigStore.getInstance(context);

            String swInfo = configStore.getSwInfo();

            TokenInfo tokenInfo = OperatorInfoUtil.parseTokenInfo(swInfo);
            {
                // The TokenInfo nonce is split on commas into host:port entries; for example
                // "h1:443,h2:443" yields two hosts.
                String unicomUrls = tokenInfo != null ? tokenInfo.getNonce() : null;
                if (!TextUtils.isEmpty(unicomUrls)) {
                    backupHosts = unicomUrls.split(",");
                } else {
                    // Used when the sw info is missing, unparsable or has an empty nonce.
                    backupHosts = new String[]{"210.22.123.92:443", "116.128.209.136:443"};

                }
            }
            // nextInt(length) picks each host with equal chance; with the two built-in hosts the
            // index is 0 or 1.
            String backHost = backupHosts[random.nextInt(backupHosts.length)];
            url = "https://" + backHost + "/openapi/netauth/precheck/u3";
        } else {
            url = "https://opencloud.wostore.cn/openapi/netauth/precheck/u3";
        }
        setUrl(url);
    }

    @Override
    public void onSuccess(HttpClientResponse httpClientResponse) {
        String responseBody = httpClientResponse.getBody();
        if (TextUtils.isEmpty(responseBody)) {
            // WebException is thrown here without a throws clause, so it is unchecked; an empty
            // body fails before any parsing.
            throw ErrorCodes.PRE_FETCH_FAILED.setMsg("预取号失败，预取号返回结果为空");
        }
        try {
            JSONObject object = new JSONObject(responseBody);
            String code = object.optString("code");
            // msg falls back to the code text, so error messages still show something when "msg"
            // is missing.
            String msg = object.optString("msg", code + "");
            // The code must be exactly "0"; a missing code reads as "" and fails.
            if (!"0".equals(code)) {
                throw ErrorCodes.PRE_FETCH_FAILED.setMsg("预取号失败，无结果返回，原因：" + msg);
            }
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                String token = data.optString("accessCode");
                String mobile = data.optString("mobile");
                String operatorType = data.optString("operatorType");
                // Without a callback, a valid result is dropped silently but still returns without
                // an error.
                if (getCallback() != null) {
                    JSONObject rJo = new JSONObject();
                    rJo.put("token", token);
                    rJo.put("mobile", mobile);
                    rJo.put("operatorTypeStr", operatorType);
                    rJo.put("operatorAppId", clientId);
                    getCallback().onSuccess(rJo.toString());
                }
                return;
            }
            throw ErrorCodes.PRE_FETCH_FAILED.setMsg("预取号失败，无数据返回，原因：" + msg);
        } catch (JSONException ignore) {
            throw ErrorCodes.PRE_FETCH_FAILED.setMsg("预取号失败，json解析异常");
        }
    }

    @Override
    public void onError(WebException exception) {
        // Transport errors are rethrown rather than passed to the callback.
        throw exception;
    }

    @Override
    public boolean isGet() {
        return true;
    }

    @Override
    public boolean isJsonBody() {
        return true;
    }

    @Override
    public String getHost() {
        // Returns the primary domain name only when the URL was built from a backup host, and null
        // otherwise.
        return useBackupHosts ? "opencloud.wostore.cn" : null;
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public void onStart() {

        JSONObject jsonObject = new JSONObject();
        // 获取配置
        ConfigStore configStore = ConfigStore.getInstance(context);
        String strInfo = configStore.getOperatorInfo();
        ApiConfig apiConfig = OperatorInfoUtil.parseApiConfig(strInfo);
        // Every field comes from ApiConfig entry 3.
        if (apiConfig != null) {
            long timestamp = System.currentTimeMillis();
            String version = apiConfig.getVersion(3);
            String versionT = apiConfig.getProtocolVersion(3);
            clientId = apiConfig.getAppId(3);
            String format = apiConfig.getFormat(3);
            String scrip = apiConfig.getScrip(3);
            String type = apiConfig.getType(3);
            //签名信息
            String key = apiConfig.getAppKey(3);
            try {
                jsonObject.put("timestamp", timestamp);
                jsonObject.put("callback", scrip);
                jsonObject.put("client_id", clientId);
                jsonObject.put("client_type", version);
                jsonObject.put("version", versionT);
                jsonObject.put("format", format);
                jsonObject.put("business_type", type);

                // The signed string uses a fixed order that differs from the order the fields are
                // stored; with type "A", scrip "B", clientId "C", version "D", format "E",
                // timestamp 5 and versionT "F" it is "ABCDE5F".
                String signInfo = type + scrip + clientId + version + format + timestamp + versionT;
                String sign = CryptoUtil.sign(signInfo, key, CryptoAlgorithm.SHA1withRSA);
                jsonObject.put("sign", sign);

                setJson(jsonObject);
            } catch (JSONException e) {
                throw ErrorCodes.PRE_FETCH_FAILED.setMsg("json 存储异常");
            } catch (Exception e) {
                throw ErrorCodes.OTHER_ERROR.setMsg("签名异常");
            }
        } else {
            Logger.debug("未获取到配置信息，预取号使用SDK默认配置信息");
            // Without stored operator info no request fields are set, and INIT_FAILED is thrown
            // instead.
            throw ErrorCodes.INIT_FAILED;
        }
    }
}
