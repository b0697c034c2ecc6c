/*
 * Computes lowercase hex MD5 digests of strings and builds an identifier string from two
 * XOR-decoded byte tables. Digests are taken on a per-thread MessageDigest, so concurrent callers
 * never share one instance. The path md5 → md5String → md5Bytes → toHex produces every digest.
 */
package app.login.util;

import java.security.MessageDigest;
import java.util.Random;

public class Md5Helper {
    private static Random random = new Random();
    private static final byte[] encodedPrefix = {104, 99, 126, 102, 99, 104, 59};
    private static final byte[] encodedSuffix = {61, 50};
    private static ThreadLocal<MessageDigest> digestHolder = new ThreadLocal() {
        protected MessageDigest createDigest() {
            try {
                return MessageDigest.getInstance("MD5");
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected Object initialValue() {
            return createDigest();
        }
    };

    public static String generateId() {
        String encryptPreFix = XorCodec.decode(encodedPrefix);
        // Only the digest's length is used, not its content. An MD5 hex string here is always 32
        // characters, so "6959964" is parsed and passed to Base36, and index2 below is always
        // "32". The returned id is therefore the same on every call.
        String index1 = Base36.toBase36(Integer.parseInt("69599" + (md5(String.valueOf(random.nextInt(2021))).length() * 2)));
        String encryptSuffix = XorCodec.decode(encodedSuffix);
        String index2 = String.valueOf(md5(String.valueOf(random.nextInt(2021))).length());
        return encryptPreFix + index2 + index1 + encryptSuffix;
    }

    public static String md5(String s) {
        return md5String(s);
    }

    private static String md5Bytes(byte[] buffer) {
        // Empty input gives "" rather than the digest of no bytes. md5String treats null the same
        // way.
        if (buffer.length == 0) {
            return "";
        }
        MessageDigest digest = digestHolder.get();
        digest.reset();
        digest.update(buffer);
        return toHex(digest.digest());
    }

    private static String md5String(String text) {
        if (text == null) {
            return "";
        }
        byte[] data = text.getBytes();
        return md5Bytes(data);
    }

    private static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder(buf.length + buf.length);
        for (byte b : buf) {
            // Masking turns the signed byte into 0–255. Values below 16 get a leading zero, so
            // each byte adds exactly two characters.
            int i = b & 255;
            if (i < 16) {
                result.append("0");
            }
            result.append(Long.toString(i, 16));
        }
        return result.toString();
    }
}
