/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode and PKCS5 padding, carrying the ciphertext
 * as Base64 text. randomBytes supplies 16 random bytes that fit as an AES-128 key or as the CBC
 * IV. Decryption needs the same key and IV that encryption used. Both cipher methods print the
 * stack trace and return null on any failure, so callers must check for null.
 */
package sdk.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String encrypt(byte[] key, String keyWord, byte[] iv) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));

            byte[] encrypted = cipher.doFinal(keyWord.getBytes("utf-8"));
            // Base64.DEFAULT adds line breaks to long output, and decrypt's DEFAULT decoding
            // accepts them.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static byte[] randomBytes() {
        // Sixteen bytes equals the AES block size, which is the length CBC requires for the IV.
        byte[] keyBytes = new byte[16];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(keyBytes);
        return keyBytes;
    }


    public static String decrypt(byte[] key, String base64OfEncryptData, byte[] iv) {
        try {
            byte[] encrypted = Base64.decode(base64OfEncryptData, Base64.DEFAULT);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            byte[] original = cipher.doFinal(encrypted);
            String originalString = new String(original, "utf-8");
            return originalString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
