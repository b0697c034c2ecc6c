package cn.com.chinatelecom.account.api.codec;

import java.nio.charset.Charset;

public class XorCipher {
    
    private static final String tag="OooO0o";

    private static final Charset charset=Charset.forName("UTF-8");
    //XOR key; every byte of it is applied in turn to each input byte
     private static byte[] key={0x00,0x00,0x00,0x00,0x00,0x00};
    /**
     * Performs XOR operation to decode data.
     *
     * @param encrypted The byte array.
     * @return The decoded string.
     */
    public static String decode(byte[] encrypted) {
        // Every key byte is XORed onto each input byte in turn, so the key acts as one byte made
        // by XORing all key bytes together. Null input or any other failure is printed and yields
        // an empty string.
        try {
            byte[] decrypted = new byte[encrypted.length];
            for (int i = 0; i < encrypted.length; i++) {
                decrypted[i] = encrypted[i];
                for (byte k : key) {
                    decrypted[i] = (byte) (k ^ decrypted[i]);
                }
            }
            // Bytes are decoded with the platform default charset, not the charset field.
            return new String(decrypted);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }
}
