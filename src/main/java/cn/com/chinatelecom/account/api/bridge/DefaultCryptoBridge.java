/*
 * Implements the bridge by handing each call straight to static Helper methods, adding only hex
 * decoding and error handling on the decrypt path.
 */
package cn.com.chinatelecom.account.api.bridge;

import android.content.Context;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.codec.HexUtil;

public class DefaultCryptoBridge implements CryptoBridge {
    @Override
    public String prepareSession(Context ctx, long ts, String nonce) {
        return Helper.dnprecobjs(ctx, ts, nonce);
    }

    @Override
    public String encryptPayload(Context ctx, String appId, String appSecret, String nonce, long ts, boolean added, String payload) {
        // Helper.dnepah takes an extra boolean, always passed false here, ahead of the caller's
        // added flag.
        return Helper.dnepah(ctx, appId, appSecret, nonce, ts, false, added, payload);
    }

    @Override
    public String decryptPayload(String input, String ciphertext) {
        // Any Throwable from hex parsing or from Helper is printed and ends as an empty-string
        // return; returned bytes are decoded with the platform default charset.
        try {
            return new String(Helper.dnepmret(HexUtil.fromHexString(input), ciphertext));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }

    @Override
    public String createToken(boolean validate) {
        return Helper.cepahsul(validate);
    }
}
