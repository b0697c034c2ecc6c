// Stand-in for Kongzue DialogV3: MessageDialog under its shrunk name (com.kongzue.dialog.v3.OooO):
// a message with a title and one button that closes it.
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class OooO {

    /** show(context, title, message, okButton), under its shrunk name. */
    public static void o0000OOo(AppCompatActivity context, String title, String message, String okButton) {
        if (context == null || context.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .show();
    }
}
