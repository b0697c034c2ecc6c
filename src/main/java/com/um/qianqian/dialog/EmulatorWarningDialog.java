/*
 * A centered, full-width dialog with one button, relabeled 我知道了, whose click is passed to an
 * EmulatorWarningDialogListener; the body text is whatever the dialog_check_emulator layout holds,
 * since the content view is looked up but not changed. onCreate inflates the layout, finds the
 * views, sizes the window and attaches the click handler, in that order.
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

public class EmulatorWarningDialog extends Dialog implements View.OnClickListener{
    private TextView contentView;
    private TextView okButton;
    private Context context;
    private EmulatorWarningDialogListener listener;
    /**
     * Uses the AboutBirthdayTheme style and keeps the default cancelable setting.
     */
    public EmulatorWarningDialog(Context context,EmulatorWarningDialogListener listener) {
        super(context,R.style.AboutBirthdayTheme);
        this.context=context;
        this.listener=listener;
    }

    private void bindClickListeners()
    {
        okButton.setOnClickListener(this);
    }

    private void findViews()
    {
        okButton=(TextView)findViewById(R.id.ok);
        okButton.setText("我知道了");
        contentView=(TextView)findViewById(R.id.content);
    }

    private void initWindow() {

        // 获取窗口。
        final Window window = getWindow();

        // 获取窗口参数。
        final WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        windowLayoutParams.width = dm.widthPixels;
        // 设置出现的位置。
        windowLayoutParams.gravity = Gravity.CENTER;

        // 设置窗口参数。
        window.setAttributes(windowLayoutParams);
    }

    @Override
    public void onClick(View v){
        // The dialog does not close itself on this click; the listener decides what happens and
        // must dismiss it if needed.
        this.listener.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_emulator);
        findViews();
        initWindow();
        bindClickListeners();
    }
    public interface EmulatorWarningDialogListener
    {
        void onClick(View v);
    }
}
