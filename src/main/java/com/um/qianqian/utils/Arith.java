package com.um.qianqian.utils;

/**
 * Number parsing that gives 0 for an empty or unreadable value.
 */
public class Arith {

    public static int strToInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long strToLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
