// Stand-in for lzy ImagePicker: ImagePicker under its shrunk name (com.lzy.imagepicker.OooO0o);
// the one instance both names hand out.
package com.lzy.imagepicker;

public class OooO0o extends ImagePicker {

    private static final OooO0o INSTANCE = new OooO0o();

    /** getInstance() under its shrunk name. */
    public static OooO0o OooOOO() {
        return INSTANCE;
    }
}
