/*
 * Connects PlayerSdk to the AuthBase contract under provider type TYPE_CU. A lazily created
 * singleton holds PlayerSdk and the application context. init or initLogin only stores the product
 * id, key and an int that later becomes the request type. The first getToken, preGetPhoneInfo or
 * login call initialises PlayerSdk with those values and then sends the request. Each string reply
 * goes through parseResult, which reports to the AuthListener with that operation's own
 * success/failure pair: 2000/2001, 7000/7001 or 6000/6001.
 */
package cn.jiguang.verifysdk.unicom;

import sdk.callback.PlayerSdk;
import sdk.callback.ResultCallback;

import cn.jiguang.verifysdk.auth.core.AuthBase;
import cn.jiguang.verifysdk.auth.core.AuthListener;
import cn.jiguang.verifysdk.util.Logger;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UnicomAuthImpl extends AuthBase {
    /**
     * Volatile so the unlocked null check in getInstance sees a fully built object published by
     * another thread.
     */
    private static volatile AuthBase instance;
    protected static final String providerType = TYPE_CU;
    /**
     * Static and set from getApplicationContext, so the singleton never keeps an Activity alive;
     * initSdk passes it to PlayerSdk.init.
     */
    private static Context appContext;
    private boolean initialized = false;
    private String appId;
    private String appSecret;
    /**
     * Filled from the timeout argument of init/initLogin and passed unchanged as the first
     * argument of requestAuth and requestVerify.
     */
    private int authType;
    private PlayerSdk sdk;

    /**
     * Double-checked locking builds the instance once. If PlayerSdk cannot be loaded, both catch
     * blocks only log and instance stays null. This call then returns null, and the next call
     * tries again.
     */
    public static AuthBase getInstance(Context context) {
        if (instance == null) {
            synchronized (UnicomAuthImpl.class) {
                if (instance == null) {
                    try {
                        PlayerSdk sdk = PlayerSdk.getInstance();
                        UnicomAuthImpl uni = new UnicomAuthImpl();
                        uni.sdk = sdk;
                        appContext = context.getApplicationContext();
                        instance = uni;
                    } catch (NoClassDefFoundError e) {
                        Logger.warn("CuAuthImpl", "init Did not find cucc sdk " + providerType);
                    } catch (Throwable e) {
                        Logger.warn("CuAuthImpl", "init cucc sdk failed:", e);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Turns a raw JSON reply into one onAuthResult call. The ParseListener supplies the success
     * and failure codes of the calling operation and receives logging hooks.
     */
    private void parseResult(String result, AuthListener listener, ParseListener parseListener) {
        if (parseListener == null) {
            Logger.error("CuAuthImpl", "cu parseResult exception : ParseListener is null ");
            return;
        }
        // Runs before parsing, so the raw text is seen even when it is not valid JSON.
        parseListener.onRawResult(result);
        String accessCode = null, mobile = null;
        try {
            JSONObject j = new JSONObject(result);
            // A missing resultCode becomes -1, which can never count as success.
            int resultCode = j.optInt("resultCode", -1);
            String resultMsg = j.optString("resultMsg");
            String traceId = j.optString("traceId");
            JSONObject resultData = j.optJSONObject("resultData");
            if (resultData != null) {
                accessCode = resultData.optString("accessCode");
                mobile = resultData.optString("mobile");
            }
            int innerCode;
            // Success needs both code 0 and a non-empty accessCode. For example, {"resultCode":0}
            // with no resultData leaves accessCode null and yields the operation's failure code.
            if (resultCode == 0 && !TextUtils.isEmpty(accessCode)) {
                innerCode = parseListener.getSuccessCode();
            } else if (!TextUtils.isEmpty(resultMsg)) {
                // Two specific message texts map to the shared code 2017, whatever the operation.
                // Any other non-empty message falls back to the failure code.
                if (resultMsg.contains("验签失败") || resultMsg.contains("应用无效")) {
                    innerCode = 2017;
                } else if (resultMsg.contains("免费登陆失败,无法自动获取登陆凭据")) {
                    innerCode = 6006;
                } else {
                    innerCode = parseListener.getFailureCode();
                }
            } else {
                innerCode = parseListener.getFailureCode();
            }
            listener.onAuthResult(providerType, result, innerCode, null, resultCode, resultMsg, accessCode, mobile, traceId, null);
            // Reached only after a parse that succeeded; the JSONException branch reports without
            // calling onFinish.
            parseListener.onFinish();

        } catch (JSONException e) {
            parseListener.onError(e);
            int innerCode = parseListener.getFailureCode();
            // A malformed reply is still reported: resultCode -1, the exception message as text,
            // and empty strings for the code, mobile and trace id.
            listener.onAuthResult(providerType, result, innerCode, "", -1, e.getMessage(), "", "", "", null);
        }
    }


    /**
     * Runs PlayerSdk.init once per instance, using the appId and appSecret stored by
     * init/initLogin. It therefore has to follow one of them, or it initialises with nulls.
     */
    private void initSdk() {
        Logger.debug("CuAuthImpl", "init  cu sdk  == init: " + initialized);
        if (!initialized) {
            PlayerSdk.getInstance().init(appContext, appId, appSecret);
            Logger.warn("CuAuthImpl", "init  cu sdk  == appId: " + appId);
            initialized = true;
        }
    }

    /**
     * Same effect as init: it only stores values, and PlayerSdk is initialised lazily by the next
     * request.
     */
    @Override
    public void initLogin(String productId, String productKey, int timeout, Bundle extra) {
        this.appId = productId;
        this.appSecret = productKey;
        this.authType = timeout;
    }


    @Override
    public void init(String productId, String productKey, int timeout, Bundle extra) {
        this.appId = productId;
        this.appSecret = productKey;
        this.authType = timeout;
    }

    /**
     * Sends requestAuth and maps the reply to 2000 on success or 2001 on failure.
     */
    @Override
    public void getToken(final AuthListener listener) {
        Logger.debug("CuAuthImpl", "getToken appId: " + appId);
        initSdk();
        sdk.requestAuth(authType, new ResultCallback() {
            @Override
            public void onResult(String s) {
                parseResult(s, listener, new ParseListener() {
                    @Override
                    public int getSuccessCode() {
                        return 2000;
                    }

                    @Override
                    public int getFailureCode() {
                        return 2001;
                    }

                    @Override
                    public void onError(Exception e) {
                        Logger.error("CuAuthImpl", "cu getAccessCode e: " + e);
                    }

                    @Override
                    public void onRawResult(String s) {
                        Logger.debug("CuAuthImpl", "cu getToken = " + s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });
    }



    /**
     * Sends requestVerify and maps the reply to 7000 or 7001.
     */
    @Override
    public void preGetPhoneInfo(final AuthListener listener) {
        Logger.debug("CuAuthImpl", "preGetPhoneInfo appId: " + appId);
        initSdk();

        sdk.requestVerify(authType, new ResultCallback() {
            @Override
            public void onResult(String s) {
                parseResult(s, listener, new ParseListener() {
                    @Override
                    public int getSuccessCode() {
                        return 7000;
                    }

                    @Override
                    public int getFailureCode() {
                        return 7001;
                    }

                    @Override
                    public void onError(Exception e) {
                        Logger.error("CuAuthImpl", "cu getAccessCode e: " + e.getMessage());
                    }

                    @Override
                    public void onRawResult(String s) {
                        Logger.debug("CuAuthImpl", "cu preGetPhoneInfo = " + s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });

    }

    /**
     * Uses the same requestVerify call as preGetPhoneInfo; only the reported codes (6000/6001) and
     * the log text differ.
     */
    @Override
    public void login(final AuthListener listener) {
        Logger.debug("CuAuthImpl", "login appId: " + appId);
        initSdk();

        sdk.requestVerify(authType, new ResultCallback() {
            @Override
            public void onResult(String s) {
                parseResult(s, listener, new ParseListener() {
                    @Override
                    public int getSuccessCode() {
                        return 6000;
                    }

                    @Override
                    public int getFailureCode() {
                        return 6001;
                    }

                    @Override
                    public void onError(Exception e) {
                        Logger.error("CuAuthImpl", "cu loginAuth login e: " + e.getMessage());
                    }

                    @Override
                    public void onRawResult(String s) {
                        Logger.debug("CuAuthImpl", "cu login getLoginToken result: " + s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });

    }

    @Override
    public String getType() {
        return providerType;
    }

    @Override
    public Object setOption(int option, Object value) {
        // Debug mode is forwarded to PlayerSdk and then handled by the base class. value must be a
        // Boolean or the cast throws.
        if (AuthBase.OPTION_DEBUG_MODE == option) {
            sdk.setDebugMode((Boolean) value);
        }
        return super.setOption(option, value);
    }
}
