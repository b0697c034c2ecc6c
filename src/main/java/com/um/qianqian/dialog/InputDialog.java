/*
 * A plain Dialog that inflates dialog_zhipai in onCreate, binds its cancel and ok text views and
 * its input field, stretches the window to the full screen width centred on screen, and routes
 * both buttons through onClick. The order in onCreate matters: views are looked up only after the
 * layout is set, and listeners are attached only after the fields hold those views.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.um.qianqian.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept so setupWindow can read the display metrics of the context the dialog was built with.
     */
    private Context context;
    private TextView cancelView;
    private TextView okView;
    private EditText contentInput;
    String title;

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void setListeners() {
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    private void initViews() {
        cancelView = (TextView) findViewById(R.id.cannel);
        okView = (TextView) findViewById(R.id.ok);
        contentInput = (EditText) findViewById(R.id.content);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width in pixels from the display metrics, so the dialog spans edge
        // to edge.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Both ids lead only to dismiss(); no other action is taken on either button.
        switch (v.getId()) {
            case R.id.cannel:
                dismiss();
                break;
            case R.id.ok:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhipai);
        // initViews needs setContentView to have run first, since findViewById searches the
        // inflated layout, and must run before setListeners, which calls setOnClickListener on
        // these fields.
        initViews();
        setupWindow();
        setListeners();
    }

    public interface DialogClickListener {
        void onClick(View view);
    }
}
