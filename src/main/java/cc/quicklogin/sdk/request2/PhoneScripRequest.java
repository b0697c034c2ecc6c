/*
 * Builds and sends an encrypted pre-fetch request for a masked phone number. When the reply
 * succeeds, it sends a second token request and passes that result to the caller. onStart runs
 * first: it reads stored config, picks an endpoint and payload layout by SIM type, and builds an
 * ampersand-separated text with an MD5 signature. It then AES-CBC encrypts that text under a fresh
 * key and wraps the key with RSA. The key, IV, message id, phone id and app id are kept in fields
 * because onSuccess needs them to decrypt the reply and build the follow-up, and getHeaders sends
 * msgId and appId.
 */
package cc.quicklogin.sdk.request2;

import app.login.request.ApiRequest;
import app.login.request.HttpClientResponse;
import app.login.request.RequestCallback2;
import app.login.request.RequestDispatcher;
import app.login.util.AesUtils;
import app.login.util.Logger;
import app.login.util.Md5Helper;
import app.login.util.NetworkUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;
import cc.quicklogin.sdk.identity.ConfigStore;
import cc.quicklogin.sdk.identity.CryptoAlgorithm;
import cc.quicklogin.sdk.identity.CryptoUtil;
import cc.quicklogin.sdk.identity.IdGenerator;
import cc.quicklogin.sdk.identity.NetworkInfoUtil;
import cc.quicklogin.sdk.identity.NetworkUtil;
import cc.quicklogin.sdk.identity.OperatorInfoUtil;
import cc.quicklogin.sdk.model.AppInfo;
import cc.quicklogin.sdk.request.RequestHeaders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 预校验
 */

public class PhoneScripRequest extends ApiRequest {

    /**
     * AES key generated anew in each onStart call; onSuccess decrypts the reply's resultdata with
     * it.
     */
    private String aesKey;
    /**
     * Phone id read from ConfigStore in onStart; it goes into the request text and into the
     * follow-up token request.
     */
    private String phoneId;

    /**
     * These four are filled from the stored app info, or set to empty strings when none parses,
     * and feed both the signature and the request text.
     */
    private String appId;
    private String operatorKey;
    private String operatorCode;
    private String operatorVersion;

    /**
     * MD5 of a random UUID, made once per onStart; it is reused as the msgid of the token request,
     * as the traceId of the log report and in the headers.
     */
    private String msgId;
    /**
     * IV used to encrypt the request, kept so the reply can be decrypted with the same one.
     */
    private byte[] aesIv;

    /**
     * Default endpoint only; onStart may replace it with setUrl.
     */
    public PhoneScripRequest(Context context,JSONObject params, RequestCallback2 listener) {
        super(context,"https://rcs.cmpassport.com/unisdk/rs/scripAndTokenForHttps", params, listener);
    }

    /**
     * Every failure reported from onSuccess and onError ends here; with no callback set, the
     * failure is dropped after marking the request cacheable.
     */
    private void fail(WebException e){
        setCacheable(true);
        if (getCallback() != null) {
            getCallback().onFailure(e);
        }
    }

    @Override
    public void onSuccess(HttpClientResponse response) {
        // A missing resultCode defaults to "-1", so a reply without it takes the failure branch;
        // only "103000" counts as success.
        try{
            String responseEncode = response.getBody();
            JSONObject responseJsonEncode;
            String errorInfo = "移动预取号失败，";
            WebException webException;
            if(!TextUtils.isEmpty(responseEncode)){
                responseJsonEncode = new JSONObject(responseEncode);
                String resultCode = responseJsonEncode.optString("resultCode", "-1");
                String desc = responseJsonEncode.optString("desc","");
                if("103000".equals(resultCode)){
                    // Spaces are stripped from the ciphertext, then it is decrypted with the key
                    // and IV this instance sent.
                    String responseDecode = AesUtils.decryptCbc(responseJsonEncode.optString("resultdata","").replaceAll(" ", ""), aesKey, aesIv, true);
                    Logger.debug(responseDecode);
                    JSONObject responseJsonDecode = new JSONObject(responseDecode);
                    String sourceId = responseJsonDecode.optString("sourceid");
                    String phonescrip = responseJsonDecode.optString("phonescrip");
                    final String securityPhone = responseJsonDecode.optString("securityphone");
                    // Payload for the chained token request: the scrip and sourceid from the
                    // decrypted reply plus this request's phone id and msgId.
                    JSONObject jo = new JSONObject();
                    jo.put("scrip",phonescrip);
                    jo.put("sourceid",sourceId);
                    jo.put("phone_id",phoneId);
                    jo.put("msgid",msgId);
                    AuthTokenRequest authTokenRequest = new AuthTokenRequest(context,jo, new RequestCallback2() {
                        @Override
                        public void onSuccess(String tokenResponse) {
                            JSONObject jo = new JSONObject();
                            try {
                                // The token gets "2" appended, so a token "abc" reaches the caller
                                // as "abc2", alongside the masked number from the first reply.
                                jo.put("token", tokenResponse + "2");
                                jo.put("mobile", securityPhone);
                                jo.put("operatorAppId", appId);
                            } catch (JSONException ignored) { }
                            // The caller is notified before the log report is queued, so a JSON
                            // error while building the report cannot block the result.
                            if (getCallback() != null) {
                                getCallback().onSuccess(jo.toString());
                            }
                            // 上报日志
                            try {
                                JSONObject joInfo = new JSONObject();
                                joInfo.put("traceId",msgId);
                                String interfaceType = "scripAndTokenForHttps";
                                // interfaceType repeats the SIM-type test from onStart, so the
                                // report names the same endpoint family the request used.
                                if("1".equals(NetworkUtil.getSimType(context)))
                                    interfaceType = "getPrePhonescripForHttps";
                                joInfo.put("interfaceType",interfaceType);
                                joInfo.put("requestType","preGetMobile");
                                // The report request has no callback, so its outcome is not
                                // observed here.
                                LogReportRequest logReportRequest = new LogReportRequest(context,joInfo,null);
                                RequestDispatcher.getInstance(context).addRequestWithPriority(logReportRequest,true);
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFailure(WebException exception) {
                            // A token failure goes through fail, so the caller sees it exactly
                            // like a pre-fetch failure.
                            fail(exception);
                        }
                    });
                    // The token request only runs once the dispatcher picks it up; nothing is
                    // returned to the caller until then.
                    RequestDispatcher.getInstance(context).
                            addRequestWithPriority(authTokenRequest,true);
                }else {
                    // Code "103414" only adds a warning log; both branches build the same
                    // PRE_FETCH_FAILED message from the code and desc.
                    if("103414".equals(resultCode)){
                        Logger.warn("中国移动appid非法或为空，请联系商务确认是否开通了中国移动一键登录功能！");
                        webException = ErrorCodes.PRE_FETCH_FAILED.setMsg(errorInfo + "原因：" + resultCode + "，"+desc);
                    }else{
                        webException = ErrorCodes.PRE_FETCH_FAILED.setMsg(errorInfo + "原因：" + resultCode + "，"+desc);
                    }
                    fail(webException);
                }
            }else {
                // An empty or null body replaces the message with a fixed "empty result" text.
                errorInfo = "移动预取号失败，结果为空。";
                webException = ErrorCodes.PRE_FETCH_FAILED.setMsg(errorInfo);
                fail(webException);
            }
        }catch (Exception e){
            // Any exception, such as invalid JSON or failed decryption, becomes PRE_FETCH_FAILED
            // carrying the exception message.
            fail(ErrorCodes.PRE_FETCH_FAILED.setMsg("移动预取号失败，捕获异常：" + e.getMessage()));
        }
        // Logged after every outcome, including failures.
        Logger.debug("PhoneScripRequest, httpClientResponse: " + response);
    }

    @Override
    public void onError(WebException e) {
        fail(e);
    }

    @Override
    public boolean isGet() {
        // The encrypted fields are sent as a JSON POST body.
        return false;
    }

    @Override
    public boolean isJsonBody() {
        return true;
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public void onStart() {
        try {
            // Fields are added to any JSON passed to the constructor, or to a new object when
            // there was none.
            JSONObject params = getJson();
            if (params == null) {
                params = new JSONObject();
            }
            msgId = Md5Helper.md5(UUID.randomUUID().toString());
            ConfigStore configStore = ConfigStore.getInstance(context);
            phoneId = configStore.getCmPhoneId();

            AppInfo appInfo = OperatorInfoUtil.parseAppInfo(configStore.getCm1Info());
            if (appInfo == null ) {
                appId = "";
                operatorKey = "";
                operatorCode = "";
                operatorVersion = "";
            }else {
                appId = appInfo.getPackageName();
                operatorKey = appInfo.getAppName();
                operatorCode = appInfo.getAppVersion();
                operatorVersion = appInfo.getAppSign();
            }
            // Default client version; the SIM type "1" branch replaces it before signing.
            String Version = "quick_login_android_5.9.3";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
            // A 17-digit timestamp down to milliseconds, in the device's default locale; it is
            // part of both the signature and the text.
            String timeStamps = sdf.format(new Date());

            // SIM type "1" selects the pre-phonescrip layout; any other value selects the
            // scrip-and-token layout.
            if("1".equals(NetworkUtil.getSimType(context))){
                String eofUrl = NetworkUtil.getSimOperator(context);
                // A non-empty value from getSimOperator overrides the endpoint; otherwise the
                // fixed pre-phonescrip URL is used.
                setUrl(TextUtils.isEmpty(eofUrl)?"https://rcs.cmpassport.com/unisdk/rs/getPrePhonescripForHttps":eofUrl);
                String smid = "3";
                String gwAuth = "0";
                Version = "quick_login_android_5.8.1";
                String networkType =  String.valueOf(NetworkInfoUtil.getNetworkInfo(context).getType());
                String simOperator =  NetworkInfoUtil.getSimOperator(context);
                // The first two local addresses both go into the signature and the text.
                String ip_adress1 = NetworkUtils.getLocalIpAddresses(true)[0];
                String ip_adress2 = NetworkUtils.getLocalIpAddresses(true)[1];
                // The fields are joined with no separators in a fixed order, then MD5-hashed and
                // lower-cased, so reordering or adding a field changes the signature.
                String signature = Md5Helper.md5(Version + appId + smid + networkType + simOperator +
                        RequestHeaders.getEncodedBrand() + RequestHeaders.getEncodedModel() + RequestHeaders.getOsVersion() + gwAuth + msgId + timeStamps +  operatorKey + operatorCode +  operatorVersion + ip_adress1 + ip_adress2).toLowerCase();
                StringBuilder stringBuilder = new StringBuilder();
                // Fields are joined by "&", and empty slots are kept as consecutive ampersands, so
                // each value is identified by its position.
                stringBuilder.append("1.0&").append(Version).append("&").
                        append(appId).append("&").append(smid).append("&").append("&").append("&").append("&").
                        append(networkType).append("&").append(simOperator).append("&").
                        append(RequestHeaders.getEncodedBrand()).append("&").append(RequestHeaders.getEncodedModel()).append("&").
                        append(RequestHeaders.getOsVersion()).append("&").append(gwAuth).append("&").append("7.0&").
                        append("").append("&").append(msgId).append("&").append(timeStamps).append("&").append("").append("&")
                        .append("").append("&").append("").append("&").append("").append("&").append("").append("&").
                        append("").append("&").append("").append("&").append("").append("&").append("").append("&").
                        append(operatorCode).append("&").append(operatorVersion).append("&").
                        append(signature).append("&").
                        append("").append("&").append(ip_adress1).append("&").append(ip_adress2);
                // The phone id is appended as a final field only when one is stored.
                if(!TextUtils.isEmpty(phoneId)){
                    stringBuilder.append("&").append(phoneId);
                }
                String reqData = stringBuilder.toString();
                Logger.debug(reqData);
                // The fresh AES key is sent only inside the RSA-encrypted hex value under
                // "encrypted".
                aesKey = IdGenerator.generate();
                String rsaPub = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/YHP9utFGOhGk7Xf5L7jOgQz5v2JKxdrIE3yzYsHoZJwzKC7Ttx380UZmBFzr5I1k6FFMn/YGXd4ts6UHT/nzsCIcgZlTTem7Pjdm1V9bJgQ6iQvFHsvT+vNgJ3wAIRd+iCMXm8y96yZhD2+SH5odBYS2ZzwTYXBQDvB/rTfdjwIDAQAB";
                String encodeKey = CryptoUtil.encryptToHex(aesKey, rsaPub, CryptoAlgorithm.RSA1024withRSA.getAlgorithm());
                aesIv = new byte[16];
                String encodeData = AesUtils.encryptCbc(reqData, aesKey, aesIv, true);
                // The request carries only the wrapped key and the ciphertext; this branch sends
                // no IV field.
                params.put("encrypted",encodeKey);
                params.put("reqdata",encodeData);
            }else {
                String cmUrl = NetworkUtil.getSimOperator(context);
                setUrl(TextUtils.isEmpty(cmUrl)?"https://rcs.cmpassport.com/unisdk/rs/scripAndTokenForHttps":cmUrl);
                String gwAuth = "0";
                String networkType = String.valueOf(NetworkInfoUtil.getNetworkInfo(context).getType());
                String simOperator = NetworkInfoUtil.getSimOperator(context);
                // accessToken becomes "001" + phoneId + "pre", e.g. "Q7" gives "001Q7pre". It is
                // used only in the signature, while the text carries "001", the phone id and "pre"
                // as separate fields.
                String accessToken = phoneId;
                String ip_adress1 = NetworkUtils.getLocalIpAddresses(true)[0];
                String ip_adress2 = NetworkUtils.getLocalIpAddresses(true)[1];
                accessToken = "001" + accessToken + "pre";
                String loginType =  "";
                String signature = Md5Helper.md5(Version + appId + networkType + simOperator +
                        RequestHeaders.getEncodedBrand() + RequestHeaders.getEncodedModel() + RequestHeaders.getOsVersion() + gwAuth + msgId + timeStamps +  operatorKey + operatorCode +  operatorVersion + ip_adress1 + ip_adress2 + accessToken + loginType).toLowerCase();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("1.0&").append(Version).append("&").
                        append(appId).append("&").append("").append("&").append(networkType).append("&").append(simOperator).append("&").
                        append(RequestHeaders.getEncodedBrand()).append("&").append(RequestHeaders.getEncodedModel()).append("&").
                        append(RequestHeaders.getOsVersion()).append("&").append(gwAuth).append("&").append("3.0&").
                        append("").append("&").append(msgId).append("&").append(timeStamps).append("&").append("").append("&")
                        .append(signature).append("&").append(operatorCode).append("&").append(operatorVersion).append("&")
                        .append("").append("&").append(ip_adress1).append("&").append(ip_adress2).append("&").append("001&").append(phoneId).append("&").append("").append("&").append("").append("&").
                        append("pre");
                String reqData = stringBuilder.toString();
                Logger.debug(reqData);
                aesKey = IdGenerator.generate();
                String rsaPub = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDNFGdEpQ1d8cPqekvvEDQyBGnIKwvjX9o3OmnnqWMGbIiFYIpc21QeG7aqizuWdXlgS5M9rstDfHQfG/AaPElJ7YixBCau4hdVwFpRmb9NIuqavDeHKP9BKPZ01Ra5/666NGKBqmkRRer3lBCe6EKNUc2U/DZg6U/Q3CTPiORt/wIDAQAB";
                // This branch wraps the key with an OAEP RSA algorithm, under a different public
                // key from the other branch.
                String encodeKey = CryptoUtil.encryptToHex(aesKey, rsaPub, CryptoAlgorithm.RSA256OAEP.getAlgorithm());
                // A random IV is sent Base64-encoded (flag 0) as "encryptedIV", and also kept for
                // decrypting the reply.
                aesIv = AesUtils.randomBytes();
                String encodeIv = Base64.encodeToString(aesIv, 0);
                String encodeData = AesUtils.encryptCbc(reqData, aesKey, aesIv, true);
                params.put("encrypted",encodeKey);
                params.put("encryptedIV",encodeIv);
                params.put("reqdata",encodeData);
            }
            // The prepared JSON replaces the request body.
            setJson(params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Uses the same SIM-type test as onStart, together with the msgId and appId set there, so
        // it depends on onStart having run first.
        if("1".equals(NetworkUtil.getSimType(context))){
            return RequestHeaders.buildEofHeaders(context,msgId,appId);
        }else {
            return RequestHeaders.buildEofCloseHeaders(context,msgId,appId);
        }
    }

}
