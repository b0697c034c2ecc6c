package com.um.qianqian.utils.rsa;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a password with the server's RSA public key (X.509, base64) before it is sent; the
 * server decrypts it with its private key.
 */
public class RSAUtil {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDT8+lXrMuXJGM5ATUez+KA6nYz+/I3bszhUqlM5wGs9xYWMO/Gy1AHEr08y07zqpmPh7lMm45PPI6YEdjEJ3tdGg0NplczfD1+9tr4gVcQvvSEUeKfoZXOaBWgBeJmrxPQpun2K2WOXYVKqugrc2wAtXXKkVkg2SaDQiDCBFcD3QIDAQAB";

    public static String publicEncrypt(String data) throws Exception {
        byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
