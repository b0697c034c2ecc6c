// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.TipDialog): a short tip (a message with a
// success/warning/error mark) in the middle of the screen that closes itself after 1.5 s.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TipDialog {

    public enum TYPE {
        WARNING, SUCCESS, ERROR
    }

    private static final long DURATION = 1500;

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog();
        if (context == null || context.isFinishing()) {
            return tipDialog;
        }
        Dialog dialog = new Dialog(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView text = new TextView(context);
        text.setText((type == TYPE.SUCCESS ? "✓ " : type == TYPE.ERROR ? "✕ " : "! ") + message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        text.setBackground(background);
        dialog.setContentView(text);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        text.postDelayed(() -> {
            if (dialog.isShowing() && !context.isFinishing()) {
                dialog.dismiss();
            }
        }, DURATION);
        return tipDialog;
    }
}
