// Stand-in for material-dialogs 0.9: MaterialDialog under its shrunk name (com.afollestad.materialdialogs.OooO).
package com.afollestad.materialdialogs;

public class OooO extends MaterialDialog {

    protected OooO(Builder builder) {
        super(builder);
    }
}
