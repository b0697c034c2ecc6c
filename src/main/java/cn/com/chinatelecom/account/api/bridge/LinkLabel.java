/*
 * Turns a byte array into text by XORing it with a static key, returning an empty string if
 * anything throws.
 */
package cn.com.chinatelecom.account.api.bridge;

public class LinkLabel {

    private static final String TAG = "oo000o";
    // Placeholder: replace with the real XOR key bytes
    private static byte[] key = {0, 0, 0, 0, 0, 0, 0, 0};

    public static String xorDecode(byte[] input) {
        try {
            byte[] ret = new byte[input.length];
            for (int i = 0; i < input.length; i++) {
                ret[i] = input[i];
                // Each byte is XORed with every key byte in turn, so the output equals a single
                // XOR with all key bytes combined.
                for (int j = 0; j < key.length; j++) {
                    ret[i] = (byte) (key[j] ^ ret[i]);
                }
            }
            return new String(ret);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }
}
