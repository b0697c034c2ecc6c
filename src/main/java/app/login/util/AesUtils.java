/*
 * AES helpers that run ECB and CBC with PKCS5 padding, keyed by the raw bytes of a string, and
 * carry ciphertext as hex or Base64 NO_WRAP text. They also make random 16-character strings and
 * 16-byte arrays sized for keys or IVs. Every method except encryptCbc catches its failures, logs
 * them and returns "", so a decrypt result of "" can mean either a failure or an empty plaintext.
 */
package app.login.util;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("BooleanMethodIsAlwaysInverted")
public class AesUtils {
    /**
     * 16 bytes, the IV length that AES-CBC requires.
     */
    public static final byte[] defaultIv = "0000000000000000".getBytes();
    public static final byte[] zeroIv = new byte[16];
    private static final Random random = new SecureRandom();

    /**
     * Each of the 16 slots is first a coin flip between digit and lowercase letter, then uniform
     * within that class, so a given digit appears with probability 1/20 and a given letter with
     * 1/52; t is only ever 0 or 1, so every slot is filled.
     */
    public static String randomString() {
        char[] chars = new char[16];

        for (int i = 0; i < 16; i++) {
            int t = random.nextInt(2);
            if (t == 0) {
                chars[i] = (char) (random.nextInt(10) + '0');
            } else if (t == 1) {
                chars[i] = (char) (random.nextInt(26) + 'a');
            }
        }

        return new String(chars);
    }

    /**
     * aesKey.getBytes() uses the platform charset and must yield 16, 24 or 32 bytes, or init fails
     * and "" is returned. A 5-byte input pads to one 16-byte block, giving 32 hex characters,
     * while a 16-byte input gains a full padding block, giving 64.
     */
    public static String encryptEcb(String content, String aesKey) {
        try {
            byte[] srcBytes = content.getBytes("UTF-8");
            byte[] rawKey = aesKey.getBytes();

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(srcBytes);

            return HexCodec.toHex(encrypted);
        } catch (Exception e) {
            Logger.debugException(e);
        }

        return "";
    }

    /**
     * base64 selects how content is decoded, Base64 NO_WRAP or hex, and iv must be 16 bytes. Bad
     * padding, a key of the wrong length or malformed input all end in the catch and return "".
     */
    public static String decryptCbc(String content, String aesKey, byte[] iv, boolean base64) {
        try {
            byte[] encrypted;

            if (base64) {
                encrypted = Base64.decode(content, Base64.NO_WRAP);
            } else {
                encrypted = HexCodec.fromHex(content);
            }

            byte[] srcBytes = null;
            byte[] rawKey = aesKey.getBytes();

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

            srcBytes = cipher.doFinal(encrypted);

            return new String(srcBytes, "UTF-8");
        } catch (Exception e) {
            Logger.debugException(e);
        }

        return "";
    }

    /**
     * Same as encryptEcb but with Base64 NO_WRAP output on a single line, so a 16-byte ciphertext
     * becomes 24 characters.
     */
    public static String encryptEcbBase64(String content, String aesKey) {
        try {
            byte[] srcBytes = content.getBytes("UTF-8");
            byte[] rawKey = aesKey.getBytes();

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(srcBytes);

            return Base64.encodeToString(encrypted, Base64.NO_WRAP);

        } catch (Exception e) {
            Logger.debugException(e);
        }

        return "";
    }

    /**
     * Uses a fresh SecureRandom on each call, and the 16 bytes fit an AES-128 key or a CBC IV.
     */
    public static byte[] randomBytes() {
        byte[] iv = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);
        return iv;
    }

    /**
     * Unlike the other methods, this one propagates every exception, so callers must handle key
     * length, IV length and encoding errors themselves.
     */
    public static String encryptCbc(String content, String aesKey, byte[] iv, boolean base64) throws Exception {
        IvParameterSpec _iv = new IvParameterSpec(iv);
        byte[] srcBytes = content.getBytes("UTF-8");
        byte[] rawKey = aesKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, _iv);
        byte[] encrypted = cipher.doFinal(srcBytes);

        if (base64) {
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } else {
            return HexCodec.toHex(encrypted);
        }
    }

    /**
     * Inverse of encryptEcb, expecting hex input, the format that method produces.
     */
    public static String decryptEcb(String content, String aesKey) {
        try {
            byte[] encrypted = HexCodec.fromHex(content);
            byte[] rawKey = aesKey.getBytes();

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] srcBytes = cipher.doFinal(encrypted);
            return new String(srcBytes, "UTF-8");
        } catch (Exception e) {
            Logger.debugException(e);
        }

        return "";
    }
}
