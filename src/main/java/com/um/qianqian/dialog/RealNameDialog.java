/*
 * Shows a centered, screen-width dialog from the real-name layout with cancel and confirm buttons.
 * Taps on both buttons go to one caller-supplied ClickListener. onCreate inflates the layout,
 * finds the two buttons, sizes the window and then binds the buttons, in that order.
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

public class RealNameDialog extends Dialog implements View.OnClickListener {

    private ClickListener clickListener;

    private Context context;

    private TextView okButton;

    private TextView cancelButton;

    /**
     * clickListener must be non-null, because onClick forwards to it without a check.
     */
    public RealNameDialog(Context context, int theme,ClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.clickListener=clickListener;
    }

    private void bindClickListeners() {
                cancelButton.setOnClickListener(this);
                okButton.setOnClickListener(this);

    }

    private void initViews() {
                cancelButton = (TextView) findViewById(R.id.cannel);
                okButton = (TextView) findViewById(R.id.ok);

    }

    private void initWindow() {
                Window dialogWindow = getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
                lp.width = d.widthPixels;
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The caller tells cancel from confirm by the id of the view it receives.
        clickListener.onClick(v);
    }

    public interface ClickListener {
        void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shiming);
        initViews();
        initWindow();
        // Binding must follow initViews, because both button fields are null until they are looked
        // up.
        bindClickListeners();

    }
}
