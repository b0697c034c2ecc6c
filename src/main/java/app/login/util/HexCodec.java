/*
 * Converts between byte arrays and hexadecimal text. toHex writes two uppercase digits per byte
 * from a lookup table, and fromHex reads character pairs back into bytes through hexValue.
 */
package app.login.util;

public class HexCodec {
    private static final byte[] hexChars = "0123456789ABCDEF".getBytes();

    /**
     * Picks a digit's value by range checks alone. The final mask keeps any other character inside
     * 0–15 instead of rejecting it.
     */
    private static int hexValue(char ch) {
        if (ch >= 'a') {
            return ((ch - 'a') + 10) & 15;
        }
        if (ch >= 'A') {
            return ((ch - 'A') + 10) & 15;
        }
        return (ch - '0') & 15;
    }

    public static String toHex(byte[] buffer) {
        byte[] hex = new byte[buffer.length * 2];
        for (int i = 0; i < buffer.length; i++) {
            // The high nibble is written first. Masking after the shift drops the sign-extended
            // bits, so byte 0xA5 yields "A5".
            hex[i * 2] = hexChars[(buffer[i] >> 4) & 15];
            hex[(i * 2) + 1] = hexChars[buffer[i] & 15];
        }
        return new String(hex);
    }

    public static byte[] fromHex(String s) {
        byte[] buffer = new byte[s.length() / 2];
        int idx = 0;
        for (int i = 0; i < buffer.length; i++) {
            int idx2 = idx + 1;
            char ch1 = s.charAt(idx);
            int idx3 = idx2 + 1;
            char ch2 = s.charAt(idx2);
            buffer[i] = (byte) ((hexValue(ch1) << 4) | hexValue(ch2));
            idx = idx3;
        }
        return buffer;
    }
}
