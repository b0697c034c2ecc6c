/*
 * Encrypts and decrypts strings with AES under a 128-bit key that is not stored: a SHA1PRNG
 * SecureRandom is seeded with the bytes of a class key and KeyGenerator draws the key from it.
 * encrypt and decrypt pass that class key to private helpers, and each helper rebuilds the key on
 * every call. Ciphertext is carried as standard java.util.Base64 text, and both helpers return
 * null on any failure.
 */
package com.um.qianqian.utils;

import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密和解密工具类
 */
public class AESUtil {

    //加密-解密KEY
    private static final String sysKey = "PLACEHOLDER_SYS_KEY";

    private static String AESDecrypt(String key, String data) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // Seeding before the first output ties the generator's sequence to the key bytes on
            // providers where setSeed fully determines it, which lets encrypt and decrypt
            // regenerate the same key; getBytes() uses the platform default charset, so non-ASCII
            // keys can give different bytes on different platforms.
            random.setSeed(key.getBytes());
            kgen.init(128, random);
            SecretKey secretKey = kgen.generateKey();
            byte[] enCodeFormat = secretKey.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
            // The bare "AES" transformation leaves mode and padding to the provider's default,
            // which on the JDK is ECB with PKCS5 padding; both helpers must resolve it the same
            // way.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Malformed Base64 throws IllegalArgumentException here, which the catch turns into
            // null.
            byte[] bytes = cipher.doFinal(Base64.getDecoder().decode(data));
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String AESEncrypt(String key, String data) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.setSeed(key.getBytes());
            kgen.init(128, random);
            SecretKey secretKey = kgen.generateKey();
            byte[] enCodeFormat = secretKey.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] encrypt = cipher.doFinal(data.getBytes("utf-8"));
            // Base64 output is plain ASCII, so decoding it with the default charset is enough.
            return new String(Base64.getEncoder().encode(encrypt));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String data) {
        return AESDecrypt(sysKey, data);
    }

    public static String encrypt(String data) {
        return AESEncrypt(sysKey, data);
    }

    /**
     * Round-trips a sample string and prints all three stages; a failure at either step shows up
     * as "null" in the output.
     */
    public static void main(String[] args) {
        String s1 = "haha";
        String s11 = AESUtil.encrypt(s1);
        String s111 = AESUtil.decrypt(s11);
        System.out.println(String.format("s1=%s \ns11=%s\ns111=%s", s1, s11, s111));
    }
}
