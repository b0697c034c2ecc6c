/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV taken
 * from the UTF-8 bytes of class constants; ciphertext travels as Base64 text without line breaks.
 * Both public methods go through cipherAction, which returns null on any cipher failure, and each
 * public method catches what follows and returns an empty string.
 */
package com.um.qianqian.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

    private static final String keyString = "PLACEHOLDER_AES_KEY_32_BYTES_XXX"; // 加密key
    private static final String ivString = "PLACEHOLDER_IV16"; // 向量
    private static final String charset = "UTF-8"; // 字符集

    /**
     * AES/CBC 加密或解密，失败时返回 null
     */
    private static byte[] cipherAction(byte[] data, byte[] key, int opmode) {
        // 密钥
        try {
            // The key's byte length picks the AES variant: 16, 24 or 32 bytes give AES-128, -192
            // or -256, and any other length makes init throw, so the method returns null.
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // 向量
            byte[] byte16 = ivString.getBytes(charset);
            // CBC needs a 16-byte IV, and the same constant is used in both directions, so
            // decryption only recovers data that was encrypted with this IV.
            IvParameterSpec iv = new IvParameterSpec(byte16);
            // 算法
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 初始化
            cipher.init(opmode, secretKey, iv);
            // 加密或解密
            byte[] result = cipher.doFinal(data);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception, so callers must expect null.
        return null;
    }

    public static String decryptString(String src) {
        try {
            byte[] k = keyString.getBytes(charset);
            // NO_WRAP matches the encoder in encryptString; malformed Base64 throws
            // IllegalArgumentException, which the catch below turns into an empty string.
            byte[] source = Base64.decode(src, Base64.NO_WRAP); // base64解码
            byte[] data = cipherAction(source, k, Cipher.DECRYPT_MODE);
            // When cipherAction returned null (wrong key, corrupted data or bad padding), this
            // constructor throws and the method falls through to the empty string.
            String construct = new String(data, charset);
            return construct;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String encryptString(String src) {
        try {
            byte[] data = src.getBytes(charset);
            byte[] k = keyString.getBytes(charset);
            data = cipherAction(data, k, Cipher.ENCRYPT_MODE);
            return Base64.encodeToString(data, Base64.NO_WRAP); // base64编码
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
