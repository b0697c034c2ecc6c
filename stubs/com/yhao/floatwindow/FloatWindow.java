// Stand-in for FloatWindow (com.yhao.floatwindow.FloatWindow). The app builds no float window, so
// there is never a default one: get() answers null, as the library does then, and destroy() has
// nothing to remove.
package com.yhao.floatwindow;

public class FloatWindow {

    private static IFloatWindow defaultWindow;

    /** The default float window, or null when none was made. */
    public static IFloatWindow get() {
        return defaultWindow;
    }

    /** Forgets the default float window. */
    public static void destroy() {
        defaultWindow = null;
    }
}
