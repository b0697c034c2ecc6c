/*
 * Exposes static entry points that forward each call to one shared CryptoBridge, turning the
 * bridge's boolean parameters into separate named methods so callers never pass those flags
 * themselves.
 */
package cn.com.chinatelecom.account.api.bridge;

import android.content.Context;

public class CryptoFacade {
    /**
     * Created once at class load; nothing in this class reassigns it, so every call here reaches
     * DefaultCryptoBridge.
     */
    private static CryptoBridge bridge = new DefaultCryptoBridge();

    public static String createSecureToken() {
        return bridge.createToken(true);
    }

    public static String prepareSession(Context ctx, long ts, String nonce) {
        return bridge.prepareSession(ctx, ts, nonce);
    }

    public static String encryptPayload(Context ctx, String appId, String appSecret, String nonce, long ts, String payload) {
        return bridge.encryptPayload(ctx, appId, appSecret, nonce, ts, true, payload);
    }

    public static String decryptPayload(String input, String ciphertext) {
        return bridge.decryptPayload(input, ciphertext);
    }

    /**
     * Differs from encryptPayload only in passing false for the added flag.
     */
    public static String encryptPayloadRaw(Context ctx, String appId, String appSecret, String nonce, long ts, String payload) {
        return bridge.encryptPayload(ctx, appId, appSecret, nonce, ts, false, payload);
    }

    public static String createToken() {
        return bridge.createToken(false);
    }
}
