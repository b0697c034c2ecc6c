package cc.quicklogin.sdk.identity;

import app.login.util.HexCodec;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Sha1Hmac {

    public static byte[] hmacSha1(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        return mac.doFinal(data.getBytes("UTF-8"));
    }

    public static String toHex(byte[] bytes) {
        return HexCodec.toHex(bytes);
    }
}
