/*
 * Shows a centered, screen-wide confirmation dialog with two buttons. The cancel button dismisses
 * it. The close button only calls the registered PushUpdateListener and leaves the dialog open, so
 * the listener decides what happens next. onCreate inflates the layout, then looks up the buttons,
 * sizes the window and wires the clicks, in that order.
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
import android.widget.TextView;

import com.um.qianqian.R;

public class ClosePersonalizationPushDialog extends Dialog implements View.OnClickListener {

    String desc;
    String extra;
    private Context context;
    private TextView contentView;
    private TextView titleView;
    private TextView cancelButton;
    private TextView closeButton;
    private PushUpdateListener listener;

    public ClosePersonalizationPushDialog(Context context, String desc, String extra) {
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;
        this.desc = desc;
        this.extra = extra;
    }

    public ClosePersonalizationPushDialog(Context context, String desc, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.desc = desc;
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void bindViews() {
        cancelButton = (TextView) findViewById(R.id.tv_cancel_close_personalization_push);
        closeButton = (TextView) findViewById(R.id.tv_close_personalization_push);
    }

    /**
     * Widens the window to the full screen width from the display metrics and centers it. It reads
     * getWindow(), so it runs from onCreate after the content view is set.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one. With no listener set,
     * the close button does nothing.
     */
    public void setPushUpdateListener(PushUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_close_personalization_push:
                dismiss();
                break;
            case R.id.tv_close_personalization_push:
                if (listener != null) {
                    listener.updatePush();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_personalization_push);
        // The buttons must be looked up before bindClickListeners runs, or setting their click
        // listeners would hit null fields.
        bindViews();
        setupWindow();
        bindClickListeners();
    }

    public interface PushUpdateListener {
        void updatePush();
    }
}
