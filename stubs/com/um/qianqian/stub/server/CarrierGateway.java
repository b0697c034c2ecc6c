/*
 * Stand-in for the cellular request that the carrier login SDKs make to their carrier's
 * number-authentication gateway (used by the China Mobile SDK stand-in in OooOOOO/OooO00o and the
 * China Unicom AuthSdk stand-in). It goes to the sign-in service at the system property signin.url
 * (SignInServer), which knows the caller's number as a gateway does, and only leaves the phone when
 * the SIM is ready and mobile data is on, as a request over mobile data would. The China Mobile SDK
 * stand-ins read its answer as that SDK's result code (chinaMobileCode).
 */
package com.um.qianqian.stub.server;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;

import java.io.IOException;

import app.auth.config.ConfigReader;

public final class CarrierGateway {

    public static final int OK = 0;
    public static final int NO_SIM = 1;
    public static final int DATA_OFF = 2;
    public static final int UNREACHABLE = 3;
    /** Not asked: the SIM is another operator's (the China Mobile SDK's request). */
    public static final int OTHER_OPERATOR = 4;

    /** What the gateway answered: a status, the SIM's operator (1 CM, 2 CU, 3 CT, 0 unknown), and on OK a token and the masked number. */
    public static final class Answer {
        public final int status;
        public final int operator;
        public final String token;
        public final String mobile;
        public final String msg;

        Answer(int status, int operator, String token, String mobile, String msg) {
            this.status = status;
            this.operator = operator;
            this.token = token;
            this.mobile = mobile;
            this.msg = msg;
        }

        /**
         * The China Mobile SDK's result code for it: 103000 a token; 105013/105012 a Unicom/Telecom
         * SIM, 200010 no SIM, 200027 mobile data off, 200050 gateway not reached.
         */
        public int chinaMobileCode() {
            switch (status) {
                case OK: return 103000;
                case OTHER_OPERATOR: return operator == 2 ? 105013 : 105012;
                case NO_SIM: return 200010;
                case DATA_OFF: return 200027;
                default: return 200050;
            }
        }
    }

    private CarrierGateway() {
    }

    /** The SIM's operator: 1 CM, 2 CU, 3 CT, 0 unknown or no SIM. */
    public static int operator(Context context) {
        try {
            return Integer.parseInt(ConfigReader.forContext(context).readConfig(context).optString("operatortype", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The China Mobile SDK's request: a Unicom or Telecom SIM isn't asked for; else requestToken. */
    public static Answer requestChinaMobileToken(Context context, String appId) {
        int operator = operator(context);
        if (operator == 2 || operator == 3) {
            return new Answer(OTHER_OPERATOR, operator, null, null,
                    "not a China Mobile number (" + (operator == 2 ? "China Unicom" : "China Telecom") + " SIM)");
        }
        return requestToken(context, appId);
    }

    /** Asks the gateway for a login token for this phone's number (blocking: call it off the main thread). */
    public static Answer requestToken(Context context, String appId) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int operator = operator(context);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new Answer(NO_SIM, operator, null, null, "no SIM card or SIM not ready");
        }
        if (!tm.isDataEnabled()) {
            return new Answer(DATA_OFF, operator, null, null, "mobile data is off");
        }
        String base = System.getProperty(SignInServer.PROPERTY);
        if (base == null || base.isEmpty()) {
            return new Answer(UNREACHABLE, operator, null, null, "carrier gateway unreachable");
        }
        try {
            JsonObject a = SignInServer.post(base + "/gateway/token", "appId=" + appId);
            if (a.get("code").getAsInt() != 0) {
                return new Answer(UNREACHABLE, operator, null, null, a.get("msg").getAsString());
            }
            return new Answer(OK, operator, a.get("token").getAsString(), a.get("mobile").getAsString(), "success");
        } catch (IOException | RuntimeException e) {
            return new Answer(UNREACHABLE, operator, null, null, "carrier gateway unreachable: " + e.getMessage());
        }
    }
}
