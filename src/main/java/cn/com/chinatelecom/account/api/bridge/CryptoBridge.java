/*
 * Declares the crypto operations the facade delegates to: session preparation, payload encryption
 * and decryption, and token creation.
 */
package cn.com.chinatelecom.account.api.bridge;

import android.content.Context;

public interface CryptoBridge {

    String prepareSession(Context ctx, long ts, String nonce);

    String encryptPayload(Context ctx, String appId, String appSecret, String nonce, long ts, boolean added, String payload);

    String decryptPayload(String input, String ciphertext);

    String createToken(boolean validate);
}
