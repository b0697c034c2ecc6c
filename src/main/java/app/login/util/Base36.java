/*
 * Formats an int in radix 36 with digits 0-9 and a-z, so 35 gives "z" and 36 gives "10"; negative
 * values keep a leading minus.
 */
package app.login.util;

public class Base36 {
    public static String toBase36(int ip) {
        return Integer.toString(ip, 36);
    }
}
