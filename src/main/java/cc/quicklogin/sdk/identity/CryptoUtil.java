/*
 * Signs text with an RSA private key and encrypts text with an RSA public key, with both keys
 * supplied as Base64 strings. sign and encryptToHex convert their input with the platform default
 * charset and pass the bytes to signBytes and encryptBytes. Those methods parse the key again on
 * every call, as PKCS#8 for the private key and X.509 for the public key. Signatures come back as
 * unwrapped Base64, but ciphertext comes back as uppercase hex.
 */
package cc.quicklogin.sdk.identity;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class CryptoUtil {

    public static String sign(String content, String privateKey, CryptoAlgorithm algorithm) throws Exception {
        byte[] sign = signBytes(content.getBytes(), privateKey, algorithm);
        return Base64.encodeToString(sign, Base64.NO_WRAP);
    }

    public static String encryptToHex(String content, String publicKey, String transformation) throws Exception {
        byte[] encrypt = encryptBytes(content.getBytes(), publicKey, transformation);
        return toHex(encrypt);
    }

    private static PrivateKey parsePrivateKey(String privateKey) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        byte[] keyBytes = Base64.decode(privateKey.getBytes(), Base64.NO_WRAP);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        return keyFactory.generatePrivate(keySpec);
    }

    private static PublicKey parsePublicKey(String publicKey) throws Exception {
        // Newline characters are stripped so that a key pasted in wrapped lines still decodes; the
        // private-key parser does no such stripping.
        publicKey = publicKey.replaceAll("\\n", "");
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        byte[] keyBytes = Base64.decode(publicKey.getBytes(), Base64.NO_WRAP);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        return keyFactory.generatePublic(x509EncodedKeySpec);
    }

    public static byte[] encryptBytes(byte[] content, String publicKey, String transformation) throws Exception {
        PublicKey key = parsePublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int inputLength = content.length;
        // Input is cut into blocks of at most 117 bytes, each encrypted separately and
        // concatenated; for 300 bytes the loop encrypts blocks of 117, 117 and 66.
        int maxLength = 117;
        int offset = 0;
        int index = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] encryptedBytes;
        // Empty content skips the loop and returns an empty array. doFinal resets the cipher after
        // each block, so one initialized cipher serves every block.
        while (inputLength - offset > 0) {
            if (inputLength - offset > maxLength) {
                encryptedBytes = cipher.doFinal(content, offset, maxLength);
            } else {
                encryptedBytes = cipher.doFinal(content, offset, inputLength - offset);
            }
            out.write(encryptedBytes, 0, encryptedBytes.length);
            index++;
            offset = index * maxLength;
        }

        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

    public static byte[] signBytes(byte[] content, String privateKey, CryptoAlgorithm algorithm) throws Exception {
        PrivateKey key = parsePrivateKey(privateKey);
        Signature signer = Signature.getInstance(algorithm.getAlgorithm());
        signer.initSign(key);
        signer.update(content);
        return signer.sign();
    }

    private static String toHex(byte[] buf) {
        String result = "";
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF maps a negative byte into 0-255, so -1 gives ff. A single digit
            // gets a leading zero, so 0x0A yields 0A after upper-casing.
            String stmp = Integer.toHexString(buf[i] & 0xFF);
            result = result + (stmp.length() == 1 ? "0" + stmp : stmp);
        }
        return result.toUpperCase();
    }
}
