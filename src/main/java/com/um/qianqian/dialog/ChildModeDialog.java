/*
 * Presents the youth-mode prompt as a centered, full-width dialog with two actions, reported
 * through onOpenChildModel and onCloseChildModel of ChildModeListener. onCreate inflates the
 * layout, then findViews looks up both controls and attaches their click handlers, then initWindow
 * sizes the window.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.um.qianqian.R;

/**
 * 青少年弹窗
 */
public class ChildModeDialog extends Dialog {
    private Context context;
    private ChildModeListener listener;
    private TextView openChildModeView;
    private Button knowButton;

    public ChildModeDialog(Context context) {
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;
    }

    private void findViews(){
        openChildModeView = (TextView) findViewById(R.id.tv_open_child_model);
        knowButton = (Button) findViewById(R.id.btn_know_open_child_model);

        // Each handler calls the listener and dismisses only when a listener is set; without one,
        // taps leave the dialog open.
        openChildModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onOpenChildModel();
                    ChildModeDialog.this.dismiss();
                }
            }
        });

        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCloseChildModel();
                    ChildModeDialog.this.dismiss();
                }
            }
        });

    }

    private void initWindow() {
        final Window window = getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Outside taps cannot close the dialog, but setCancelable keeps its default, so the back
        // key still can.
        setCanceledOnTouchOutside(false);
        attributes.width = dm.widthPixels;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * Read at click time, so it can be set before or after show.
     */
    public void setListener(ChildModeListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_child_model);
        findViews();
        initWindow();
    }

    public interface ChildModeListener {

        void onOpenChildModel();

        void onCloseChildModel();
    }
}
