package cn.com.chinatelecom.account.api.codec;

public class HexUtil {

    /**
     * Gets the hex string from bytes.
     *
     * @param bytes The bytes.
     * @return The hex string.
     */
    public static String toHexString(byte[] bytes) {
        // Null and empty input both give an empty string, so the result cannot tell them apart.
        if (bytes == null || bytes.length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two uppercase digits, high nibble first: -1 (0xFF) gives "FF" and
            // 10 gives "0A".
            sb.append(hexDigits[(bytes[i] >> 4) & 0xf]);
            sb.append(hexDigits[bytes[i] & 0xf]);
        }
        return sb.toString();
    }

    /**
     * Gets the bytes from string of hex.
     *
     * @param hexString String of hex.
     * @return bytes
     */
    public static byte[] fromHexString(String hexString) {
        if (hexString == null) {
            return null;
        }
        char[] chars = hexString.toCharArray();
        // Two characters make one byte, and an odd trailing character is ignored.
        byte[] bytes = new byte[chars.length / 2];
        for (int pos = 0; pos < bytes.length; pos++) {
            int highNibble = Character.digit(chars[pos * 2], 16);
            int lowNibble = Character.digit(chars[pos * 2 + 1], 16);
            int value = highNibble << 4 | lowNibble;
            // value is 0..255 here and is wrapped into the signed byte range, so "FF" gives 255 -
            // 256 = -1.
            bytes[pos] = (byte) (value > 127 ? value - 256 : value);
        }
        return bytes;
    }

    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
}
