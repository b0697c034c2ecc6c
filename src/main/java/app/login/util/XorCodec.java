/*
 * Recovers a string from a byte array with a fixed key. Because XOR is associative, applying the
 * key bytes in turn equals a single XOR with their combined value. Any throwable yields an empty
 * string.
 */
package app.login.util;

public class XorCodec {
    private static byte[] xorKey = {68, 64, 94, 49, 50, 83};

    public static String decode(byte[] bytes) {
        String s;
        try {
            byte[] result = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                result[i] = bytes[i];
                // each byte is XORed with every key byte in turn
                for (byte b : xorKey) {
                    result[i] = (byte) (b ^ result[i]);
                }
            }
            s = new String(result);
        } catch (Throwable th) {
            s = "";
        }
        return s;
    }
}
