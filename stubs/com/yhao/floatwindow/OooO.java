// Stand-in for FloatWindow: FloatWindow under its shrunk name (com.yhao.floatwindow.OooO). The app
// builds no float window, so there is never a default one: get() answers null, as the library does
// then, and destroy() has nothing to remove.
package com.yhao.floatwindow;

public class OooO {

    private static OooOO0_2 defaultWindow;

    /** get: the default float window, or null when none was made. */
    public static OooOO0_2 OooO0o0() {
        return defaultWindow;
    }

    /** destroy: forgets the default float window. */
    public static void OooO0OO() {
        defaultWindow = null;
    }
}
