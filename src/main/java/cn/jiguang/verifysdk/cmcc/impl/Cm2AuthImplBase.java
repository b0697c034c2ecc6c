/*
 * Shared core for the TYPE_CM2 implementation: a lazily built singleton that holds an OooO00o sdk
 * object and the app credentials, plus three parsers that turn the sdk's JSON callbacks into
 * AuthListener.onAuthResult calls. A subclass registers a Factory and calls getOrCreate.
 * setCredentials or updateCredentials must then store appId and appKey before getToken, login or
 * preGetPhoneInfo hand them to sdk. Each sdk call takes a TokenCallback whose onResult routes to
 * handleTokenResult, parseLoginResult or parsePhoneInfo. Each parser catches any Throwable and
 * then reports a failure code with resultCode -1.
 */
package cn.jiguang.verifysdk.cmcc.impl;

import OooOOOO.OooO00o.OooO00o.OooO00o.OooO0OO.OooO;
import OooOOOO.OooO00o.OooO00o.OooO00o.OooO0OO.OooO00o;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.verifysdk.auth.operator.AuthBase;
import cn.jiguang.verifysdk.auth.operator.AuthListener;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.util.StringUtils;

import org.json.JSONObject;

public abstract class Cm2AuthImplBase extends AuthBase {
    /**
     * volatile lets the unlocked first check in getOrCreate see a fully built object. It is null
     * until that method succeeds.
     */
    protected static volatile AuthBase instance;
    protected static Context appContext;
    /**
     * Static, so every instance shares it. It is the first argument of each onAuthResult and the
     * value of getName, and Cm2AuthImpl rewrites it to TYPE_CM2.
     */
    protected static String type = AuthBase.TYPE_CM2;
    /**
     * Read only by getOrCreate, and only while instance is null. A null factory makes creation
     * throw, and the catch turns that into a null return.
     */
    private static Factory factory;

    protected String appId;
    protected String appKey;
    /**
     * Set by getOrCreate before instance is published; the sdk-calling methods below assume it is
     * non-null.
     */
    protected OooO00o sdk;

    public static void setFactory(Factory factory) {
        Cm2AuthImplBase.factory = factory;
    }

    /**
     * Maps the getToken JSON to code 2000 or 2001. Example: {"resultCode":103000,"token":"t"}
     * gives opType OPERATOR_CM and code 2000, while the same resultCode with no token gives 2001.
     */
    private void handleTokenResult(JSONObject jsonObject, AuthListener listener) {
        try {
            int resultCode = jsonObject.optInt("resultCode", -1);
            String token = jsonObject.optString("token");
            String result = jsonObject.toString();

            boolean res = false;
            String opType = "";
            // There is no default branch, so any other code, including the -1 from a missing key,
            // leaves opType empty and gives 2001. 105012 and 105013 only set opType and still give
            // 2001.
            switch (resultCode) {
                case 103000:
                    opType = AuthBase.OPERATOR_CM;
                    res = !TextUtils.isEmpty(token);
                    break;
                case 105012:
                    opType = AuthBase.OPERATOR_CT;
                    break;
                case 105013:
                    opType = AuthBase.OPERATOR_CU;
                    break;
            }

            String reason = jsonObject.optString("resultDesc");
            String traceId = jsonObject.optString("traceId");

            String authType = jsonObject.optString("authType");
            Bundle data = new Bundle();
            data.putString("cm_authtype", authType);

            int code = res ? 2000 : 2001;

            listener.onAuthResult(type, result, code, opType, resultCode, reason, token, "", traceId, data);
        } catch (Throwable e) {
            Logger.error("Cm2AuthImplBase", "cmcc getToken e:" + e);

            String reason = e.getMessage();
            String result = jsonObject == null ? null : jsonObject.toString();

            listener.onAuthResult(type, result, 2001, "", -1, reason, "", "", "", null);
        }
    }

    /**
     * The sdk object is fetched before factory.create, and instance is assigned last. Any failure
     * therefore leaves instance null, and the next call tries again. The factory must be set
     * first, as the subclass create does.
     */
    public static AuthBase getOrCreate(Context context) {
        if (instance == null) {
            synchronized (Cm2AuthImplBase.class) {
                if (instance == null) {
                    try {
                        OooO00o sdk = OooO00o.OooOo0O(context);
                        Cm2AuthImplBase authImplBase = factory.create(context);
                        authImplBase.sdk = sdk;
                        appContext = context.getApplicationContext();
                        instance = authImplBase;
                    } catch (NoClassDefFoundError e) {
                        Logger.info("Cm2AuthImplBase", "init Did not find cm sdk " + type);
                    } catch (Throwable th) {
                        Logger.debug("Cm2AuthImplBase", "init cm sdk failed:", th);
                    }
                }
            }
        }

        return instance;
    }

    /**
     * SET_DEBUG needs a Boolean and GET_OPERATOR_INFO a Context, or the cast throws out of
     * dispatch. SET_DEBUG and RELEASE fall through to super.dispatch for the return value.
     */
    @Override
    public Object dispatch(int what, Object obj) {
        if (AuthBase.CMD_SET_DEBUG == what) {
            OooO.OooOOOO((Boolean) obj);
        } else if (AuthBase.CMD_RELEASE == what) {
            sdk.OooO0oo();
        } else if (AuthBase.CMD_GET_OPERATOR_INFO == what) {
            return sdk.OooOO0O(((Context) obj).getApplicationContext());
        }

        return super.dispatch(what, obj);
    }

    /**
     * appId and appKey are read at call time, so credentials must be set first or null is passed.
     */
    @Override
    public void getToken(final AuthListener listener) {
        Logger.trace("Cm2AuthImplBase", "getToken appId: " + appId);
        sdk.OooOOO(appId, appKey, new TokenCallback() {
            @Override
            public void onResult(boolean status, int resultCode, JSONObject jsonObject) {
                handleTokenResult(jsonObject, listener);
            }
        });
    }

    @Override
    public void setCredentials(String appId, String appKey, int timeout, Bundle options) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getName() {
        return type;
    }

    @Override
    public void updateCredentials(String appId, String appKey, int timeout, Bundle options) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void login(final AuthListener listener) {
        Logger.trace("Cm2AuthImplBase", "login appId: " + appId);
        sdk.OooOOO0(appId, appKey, new TokenCallback() {
            @Override
            public void onResult(boolean status, int resultCode, JSONObject jsonObject) {
                parseLoginResult(jsonObject, listener);
            }
        });
    }

    /**
     * Example: {"resultCode":200020} gives opType OPERATOR_CM and finalCode 6002.
     * {"resultCode":103000} without a token keeps opType OPERATOR_CM but ends at 6001.
     */
    protected void parseLoginResult(JSONObject jsonObject, AuthListener listener) {
        try {
            Logger.debug("Cm2AuthImplBase", "cm loginAuth=" + jsonObject);

            String result = jsonObject.toString();
            int code = jsonObject.optInt("resultCode", -1);
            String token = jsonObject.optString("token");

            boolean res = false;
            String opType = "";

            switch (code) {
                case 103000:
                    opType = AuthBase.OPERATOR_CM;
                    res = !TextUtils.isEmpty(token);
                    break;

                case 200020:
                case 200040:
                    opType = AuthBase.OPERATOR_CM;
                    break;

                default:
                    break;
            }

            String desc = jsonObject.optString("resultDesc");

            // resultDesc 为空时改用 desc
            if (StringUtils.isEmpty(desc)) {
                desc = jsonObject.optString("desc");
            }

            String authType = jsonObject.optString("authType");
            Bundle data = new Bundle();
            data.putString("cm_authtype", authType);

            // res is tested first, so 103000 with a non-empty token gives 6000. 103119 yields 2017
            // with an empty opType, and a missing resultCode (-1) yields 6001.
            int finalCode;
            if (res) {
                finalCode = 6000;
            } else if (code == 200020) {
                finalCode = 6002;
            } else if (code == 200040) {
                finalCode = 6003;
            } else if (code == 103119) {
                finalCode = 2017;
            } else if (code == 103902) {
                finalCode = 6006;
            } else {
                finalCode = 6001;
            }

            listener.onAuthResult(type, result, finalCode, opType, code, desc, token, "", "", data);
        } catch (Throwable e) {
            Logger.debug("Cm2AuthImplBase", "cmcc loginAuth e:", e);

            String result = jsonObject != null ? jsonObject.toString() : "";
            String desc = e.getMessage();

            listener.onAuthResult(type, result, 6001, "", -1, desc, "", "", "", null);
        }
    }

    /**
     * status chooses how the JSON is read. TokenCallback.onGetTokenComplete always passes true, so
     * callbacks arriving that way take the first branch.
     */
    protected void parsePhoneInfo(boolean res, JSONObject jsonObject, AuthListener listener) {
        String result = "";
        String securitphone = "";
        String desc = "";
        int code = 7001;
        int resultCode = -1;

        try {
            Logger.debug("Cm2AuthImplBase", "CM getPhoneInfo jsonObject: " + jsonObject);
            Logger.debug("Cm2AuthImplBase", "CM getPhoneInfo isUiSdk: " + res);

            if (jsonObject != null) {
                result = jsonObject.toString();

                boolean tmpRes = false;

                if (res) {
                    resultCode = jsonObject.optInt("resultCode", -1);
                    // The desc key is read as a flag here. optBoolean gives true for true or the
                    // string "true", and false when the key is absent, so
                    // {"resultCode":103000,"desc":true} leads to 7000.
                    tmpRes = jsonObject.optBoolean("desc");

                    if (resultCode != 103000 || !tmpRes) {
                        tmpRes = false;
                    }
                } else {
                    // Only this branch fills desc and securitphone; the status-true branch leaves
                    // both empty in the result.
                    resultCode = jsonObject.optInt("resultCode", -1);
                    desc = jsonObject.optString("desc");
                    securitphone = jsonObject.optString("securityphone");

                    if (resultCode == 103000) {
                        tmpRes = true;
                    }
                }

                if (tmpRes) {
                    code = 7000;
                } else {
                    // 103119 keeps whatever desc was read and reports 2017. Every other failure
                    // overwrites desc with a fixed message.
                    if (resultCode == 103119) {
                        code = 2017;
                    } else {
                        desc = "getPhoneInfo result failed";
                    }
                }
            } else {
                // A null result skips parsing and reports 7001 with resultCode -1 and empty result
                // text.
                Logger.warn("Cm2AuthImplBase", "CM getPhoneInfo result error, result is null");
            }

            listener.onAuthResult(type, result, code, "", resultCode, desc, "", securitphone, "", null);
        } catch (Throwable e) {
            Logger.debug("Cm2AuthImplBase", "CM getPhoneInfo result error." + e.getMessage(), e);

            desc = e.getMessage();
            result = jsonObject != null ? jsonObject.toString() : "";

            listener.onAuthResult(type, result, 7001, "", -1, desc, "", "", "", null);
        }
    }

    /**
     * Lets a subclass supply its own object to getOrCreate without the base class naming it.
     */
    public interface Factory {
        Cm2AuthImplBase create(Context context);
    }
}
