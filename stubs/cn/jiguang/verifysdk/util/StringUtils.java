// Stand-in for JVerification's internal string helper (the JVerification SDK core is not served here).
package cn.jiguang.verifysdk.util;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
