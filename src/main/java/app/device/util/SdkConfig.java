/*
 * Static, process-wide SDK settings held in memory, plus a session that is persisted through
 * AuthPrefs. saveSession stores the session JSON text together with the current time. loadSession
 * parses that text and discards it once its lifetime, less a one-minute margin, has passed.
 */
package app.device.util;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Description: SDK 配置
 */
public class SdkConfig {

    private static String accountKey = "";
    private static boolean debugMode = false;
    private static boolean testMode = false;
    private static String sessionId = "";
    private static String channel = "";
    private static String apnName = "";
    private static String token = "";
    private static String proxyUrl = "";
    private static String authCode = "";
    /**
     * Milliseconds; MobileNetworkRequester reads it to pick a 3000 or 2000 ms network wait.
     */
    private static int timeout = 5000;
    private static int sdkState = -1;

    public static void setAccountKey(String accountKey) {
        SdkConfig.accountKey = accountKey;
    }

    public static void setTestMode(boolean testMode) {
        SdkConfig.testMode = testMode;
    }

    public static void setSessionId(String sessionId) {
        SdkConfig.sessionId = sessionId;
    }

    public static void setChannel(String mChannel) {
        channel = mChannel;
    }

    public static String getAccountKey() {
        return accountKey;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        SdkConfig.token = token;
    }

    public static void setApnName(String apnName) {
        SdkConfig.apnName = apnName;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static void setTimeout(int timeoutMs) {
        SdkConfig.timeout = timeoutMs;
    }

    public static void setProxyUrl(String proxyUrl) {
        SdkConfig.proxyUrl = proxyUrl;
    }

    public static void setSdkState(int sdkState) {
        SdkConfig.sdkState = sdkState;
    }

    public static void setAuthCode(String auth) {
        SdkConfig.authCode = auth;
    }

    /**
     * Synchronized together with clearSession and loadSession, so the token and its timestamp are
     * written and read as a pair.
     */
    public static synchronized void saveSession(Context context, String sessionStr) {
        AuthPrefs.setAuthToken(context, sessionStr);
        AuthPrefs.setAuthTime(context, System.currentTimeMillis());
    }

    public static synchronized void clearSession(Context context) {
        AuthPrefs.setAuthToken(context, "");
        AuthPrefs.setAuthTime(context, 0L);
    }

    public static synchronized JSONObject loadSession(Context context) {
        long lastTime = AuthPrefs.getAuthTime(context);
        String sessionStr = AuthPrefs.getAuthToken(context);
        // Both null and empty stored text mean there is no session.
        if (TextUtils.isEmpty(sessionStr)) {
            return null;
        } else {
            JSONObject result = null;
            try {
                result = new JSONObject(sessionStr);
                // expires is read in seconds; a missing field gives 0, so the threshold becomes
                // -60000 ms and the session is cleared at once.
                long expires = result.optLong("expires");
                long now = System.currentTimeMillis();
                // Sixty seconds are taken off the lifetime: with expires 3600, a session saved at
                // T is cleared from T plus 3540 s onward, since 3,540,000 ms is not below
                // 3,540,000.
                if (now - lastTime >= (expires - 60) * 1000) {
                    clearSession(context);
                    return null;
                }
            } catch (Exception e) {
                // On a parse error result stays null and the stored text is kept, so every later
                // load fails the same way.
                e.printStackTrace();
            }

            return result;
        }
    }
}
