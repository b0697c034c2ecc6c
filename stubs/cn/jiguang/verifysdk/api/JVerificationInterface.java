/*
 * Stand-in for JVerification's JVerificationInterface (the JVerification SDK is not served here).
 * Its core, for one-tap login: it asks the China Mobile adapter for the device's operator info
 * (CMD_GET_OPERATOR_INFO), picks the carrier adapter of the SIM's operator (China Mobile CmAuthImpl,
 * China Unicom UnicomAuthImpl, China Telecom Ct4Auth; China Mobile when the operator is unknown, whose
 * SDK then tells why), runs its preGetPhoneInfo and, on 7000, its login, and hands the result to
 * the listener on the main thread: 6000 with the login token, else the adapter's failure code
 * (a failed preGetPhoneInfo reports 6001) with its message. No authorization page is shown: the
 * login goes on as if the user confirmed the number. The carrier credentials that the JVerification
 * server would hand out are the app's package name here.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import cn.jiguang.verifysdk.auth.ct4.Ct4Auth;
import cn.jiguang.verifysdk.cmcc.impl.CmAuthImpl;
import cn.jiguang.verifysdk.unicom.UnicomAuthImpl;

public class JVerificationInterface {

    static final int CODE_LOGIN_FAILED = 6001;
    static final int CODE_PHONE_INFO_OK = 7000;

    private static JVerifyUIConfig uiConfig;

    /** One carrier adapter as the core drives it, whichever base it extends: its preGetPhoneInfo or its login. */
    private interface Adapter {
        void run(boolean login, Result result);
    }

    /** The adapter's answer, whichever of the three adapter bases (and so listener types) it comes from. */
    private abstract static class Result implements cn.jiguang.verifysdk.auth.core.AuthListener,
            cn.jiguang.verifysdk.core.auth.AuthListener, cn.jiguang.verifysdk.auth.operator.AuthListener {
        abstract void onAuthResult(int code, String msg, String token);

        @Override
        public void onAuthResult(String type, String r, int code, String operator, int resultCode,
                                 String msg, String token, String mobile, String traceId, Bundle extra) {
            onAuthResult(code, msg, token);
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        final int timeout = settings == null || settings.timeout <= 0 ? 10000 : settings.timeout;
        final cn.jiguang.verifysdk.auth.operator.AuthBase cm = CmAuthImpl.create(app);
        String operatorType = "0";
        if (cm != null) {
            Object info = cm.dispatch(cn.jiguang.verifysdk.auth.operator.AuthBase.CMD_GET_OPERATOR_INFO, app);
            if (info instanceof JSONObject) operatorType = ((JSONObject) info).optString("operatortype", "0");
        }
        final String operator;
        final Adapter adapter;
        String appId = app.getPackageName();
        if ("2".equals(operatorType)) {
            operator = "CU";
            final cn.jiguang.verifysdk.auth.core.AuthBase cu = UnicomAuthImpl.getInstance(app);
            cu.init(appId, appId, timeout, new Bundle());
            adapter = (login, result) -> {
                if (login) cu.login(result); else cu.preGetPhoneInfo(result);
            };
        } else if ("3".equals(operatorType)) {
            operator = "CT";
            final cn.jiguang.verifysdk.core.auth.AuthBase ct = Ct4Auth.getInstance(app);
            ct.initLogin(appId, appId, timeout, new Bundle());
            adapter = (login, result) -> {
                if (login) ct.login(result); else ct.preGetPhoneInfo(result);
            };
        } else {
            operator = "CM";
            if (cm == null) {
                listener.onResult(CODE_LOGIN_FAILED, "fetch loginToken failed: no carrier sdk", "");
                return;
            }
            cm.setCredentials(appId, appId, timeout, new Bundle());
            adapter = (login, result) -> {
                if (login) cm.login(result); else cm.preGetPhoneInfo(result);
            };
        }
        final Result done = new Result() {
            @Override
            void onAuthResult(final int code, final String msg, final String token) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(code, code == 6000 ? token : msg, operator);
                    }
                });
            }
        };
        adapter.run(false, new Result() {
            @Override
            void onAuthResult(int code, String msg, String token) {
                if (code == CODE_PHONE_INFO_OK) {
                    adapter.run(true, done);
                } else {
                    done.onAuthResult(CODE_LOGIN_FAILED, msg, null);
                }
            }
        });
    }
}
