/*
 * A centered dialog that asks the user to verify their identity. buildAuthDialog creates a second
 * instance with the id_auth_dialog layout and wires its two buttons. Each click dismisses that
 * dialog and then calls the listener with 1 for the auth button or 2 for the other. The listener
 * is looked up at click time, so setListener can still be called on either dialog after building.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.um.qianqian.R;

public class IdAuthDialog extends Dialog {
    private Context context;
    private TextView authButton;
    private TextView cancelButton;
    /**
     * Held per instance. A dialog from buildAuthDialog uses its own listener if set, else the one
     * on the instance that built it.
     */
    private AuthDialogListener dialogListener;

    public IdAuthDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }






    public IdAuthDialog buildAuthDialog() {
        IdAuthDialog authDialog = new IdAuthDialog(context, R.style.MyDialog);
        authDialog.setContentView(R.layout.id_auth_dialog);
        // The button fields of the building instance are set to views of the new dialog; the new
        // dialog's own button fields stay null.
        authButton = authDialog.findViewById(R.id.txt_auth);
        cancelButton = authDialog.findViewById(R.id.txt_no);

        authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authDialog.dismiss();
                // Prefers the built dialog's listener, then the builder's; with neither set, the
                // click only dismisses.
                AuthDialogListener l = null != authDialog.dialogListener ? authDialog.dialogListener : dialogListener;
                if (null != l) {
                    l.onBtnClick(1);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authDialog.dismiss();
                AuthDialogListener l = null != authDialog.dialogListener ? authDialog.dialogListener : dialogListener;
                if (null != l) {
                    l.onBtnClick(2);
                }
            }
        });

        return authDialog;
    }

    public void setListener(AuthDialogListener l) {
        dialogListener = l;
    }

    @Override
    public void show() {
        // Sizing happens after super.show(). Width is 95% of the screen, so 1080 px gives 1026,
        // and height wraps the content.
        super.show();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) (w_screen * 0.95);
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(layoutParams);

    }

    /**
     * 去认证
     */
    public interface AuthDialogListener {
        void onBtnClick(int status);
    }

}
