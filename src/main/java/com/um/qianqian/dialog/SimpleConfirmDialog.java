/*
 * A centered, full-width two-button dialog showing only a content text, built on the same
 * dialog_back1 layout as ConfirmDialog but without title handling and with the fixed Transparent2
 * style. onCreate inflates the layout, sets the text, sizes the window and attaches this class to
 * cancel and ok, whose clicks are passed unchanged to a SimpleConfirmDialogListener.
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

public class SimpleConfirmDialog extends Dialog implements View.OnClickListener {
    String content;
    private TextView contentView;
    private TextView cancelButton;
    private TextView okButton;
    private Context context;
    private SimpleConfirmDialogListener listener;

    public SimpleConfirmDialog(Context context, String content, SimpleConfirmDialogListener listener) {
        super(context, R.style.Transparent2);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    private void findViews() {
        cancelButton = (TextView) findViewById(R.id.cannel);
        okButton = (TextView) findViewById(R.id.ok);
        contentView = (TextView) findViewById(R.id.content);
        contentView.setText(content);
    }

    private void initWindow() {
        final Window window = getWindow();
        final WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        windowLayoutParams.width = dm.widthPixels;
        windowLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(windowLayoutParams);
    }

    @Override
    public void onClick(View v) {
        // The listener gets the clicked view and can compare its ID with R.id.cannel or R.id.ok;
        // the dialog stays open unless the listener dismisses it.
        this.listener.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_back1);
        findViews();
        initWindow();
        // Must follow findViews, which assigns both buttons.
        bindClickListeners();
    }

    public interface SimpleConfirmDialogListener {
        void onClick(View v);
    }
}
