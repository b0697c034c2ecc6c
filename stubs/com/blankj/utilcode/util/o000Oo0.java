// Stand-in for AndroidUtilCode: SPUtils under its shrunk name (com.blankj.utilcode.util.o000Oo0);
// hands on to the served SPUtils' default store.
package com.blankj.utilcode.util;

public class o000Oo0 {

    private static final o000Oo0 INSTANCE = new o000Oo0();

    /** getInstance. */
    public static o000Oo0 OooO() {
        return INSTANCE;
    }

    private static SPUtils sp() {
        return SPUtils.getInstance();
    }

    /** clear. */
    public void OooO00o() {
        sp().clear();
    }

    /** contains. */
    public boolean OooO0OO(String key) {
        return sp().contains(key);
    }

    /** getBoolean. */
    public boolean OooO0o0(String key) {
        return sp().getBoolean(key);
    }

    /** getInt with a default. */
    public int OooOOO(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    /** getInt. */
    public int OooOOO0(String key) {
        return sp().getInt(key);
    }

    /** getLong. */
    public long OooOOOO(String key) {
        return sp().getLong(key);
    }

    /** getString. */
    public String OooOOo0(String key) {
        return sp().getString(key);
    }

    /** put an int. */
    public void OooOo(String key, int value) {
        sp().put(key, value);
    }

    /** put a boolean. */
    public void Oooo000(String key, boolean value) {
        sp().put(key, value);
    }

    /** remove. */
    public void Oooo00o(String key) {
        sp().remove(key);
    }
}
