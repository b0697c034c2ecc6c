// Stand-in for FloatWindow: IFloatWindow under its shrunk name (com.yhao.floatwindow.OooOO0_2).
package com.yhao.floatwindow;

public interface OooOO0_2 {

    /** show. */
    void OooO0oO();

    /** hide. */
    void OooO0o0();
}
