// Stand-in for RecordHelper: RecordManager under its shrunk name (com.zlw.main.recorderlib.OooO0O0);
// the one instance both names hand out.
package com.zlw.main.recorderlib;

public class OooO0O0 extends RecordManager {

    private static final OooO0O0 INSTANCE = new OooO0O0();

    /** getInstance. */
    public static OooO0O0 OooO0Oo() {
        return INSTANCE;
    }
}
