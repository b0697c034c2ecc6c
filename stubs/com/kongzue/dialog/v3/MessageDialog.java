// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.MessageDialog): a message with a title and
// one button that closes it.
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class MessageDialog {

    public static void show(AppCompatActivity context, String title, String message, String okButton) {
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
