/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. generateIv supplies a random 16-byte IV, and decrypt needs the same
 * key and IV that encrypt used.
 */
package app.crypto.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    /**
     * Returns null instead of throwing on any failure, such as a key that is not 16, 24 or 32
     * bytes long or an IV that is not 16 bytes.
     */
    public static String encrypt(byte[] key, String plaintext, byte[] iv) {
        try {
            SecretKey sk = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sk, new IvParameterSpec(iv));
            byte[] data = plaintext.getBytes("utf-8");
            // Base64.DEFAULT output may contain line breaks, so decrypt decodes with the same
            // flag.
            return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] generateIv() {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    public static String decrypt(byte[] key, String ciphertext, byte[] iv) {
        try {
            byte[] encrypted = Base64.decode(ciphertext, Base64.DEFAULT);
            SecretKey sk = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, sk, new IvParameterSpec(iv));
            return new String(cipher.doFinal(encrypted), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
