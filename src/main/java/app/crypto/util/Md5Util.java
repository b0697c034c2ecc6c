/*
 * Computes an MD5 digest of a string's UTF-8 bytes or of raw bytes, and returns it encoded through
 * HexEncoder.
 */
package app.crypto.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String text) {
        // Null or empty input returns an empty string, the same result as a failure, so callers
        // cannot tell the two apart.
        if (TextUtils.isEmpty(text)) return "";
        byte[] data;
        try {
            data = text.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        return md5Hex(data);
    }

    public static String md5Hex(byte[] data) {
        if (data == null) return "";
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(data);
        } catch (Exception e) {
            return "";
        }
        byte[] bytes = digest.digest();
        return HexEncoder.encode(bytes);
    }
}
