/*
 * Produces the MD5 digest of a string's UTF-8 bytes, or of a byte array, as text from
 * Hex.bytesToHex. It returns an empty string for empty or null input or for any digest failure.
 */
package sdk.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Md5Util {

    public static String md5(final String s) {
        // Empty input gives "" rather than the digest of zero bytes.
        if (TextUtils.isEmpty(s)) return "";

        byte[] data = null;
        try {
            data = s.getBytes("utf-8");
        } catch (UnsupportedEncodingException ex) {
            return "";
        }
        return md5(data);
    }

    public static String md5(byte[] data) {
        if (data == null) return "";
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(data);
        } catch (Exception e) {
            return "";
        }
        byte[] cipher = digest.digest();
        return Hex.bytesToHex(cipher);
    }

}
