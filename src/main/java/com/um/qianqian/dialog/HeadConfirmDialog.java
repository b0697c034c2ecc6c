/*
 * Shows a centered, screen-width dialog with a head image, a name line and cancel, confirm and
 * close controls. All three controls report taps to one caller-supplied ClickListener. onCreate
 * inflates the layout, finds the views and sets the name, sizes the window, then binds the three
 * controls to this dialog's onClick. The message passed to the constructor is stored but not shown
 * by this code.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.um.qianqian.R;

public class HeadConfirmDialog extends Dialog implements View.OnClickListener {

    private ClickListener clickListener;

    private Context context;

    private TextView okButton;
    ImageView headImage;
    private TextView nameText;
    String name;
    String message;
    private TextView cancelButton;

    ImageView closeButton;

    /**
     * clickListener must be non-null, because onClick forwards to it without a check.
     */
    public HeadConfirmDialog(Context context, String name, String message, int theme, ClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.name = name;
        this.clickListener = clickListener;
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }

    private void initViews() {

        cancelButton = (TextView) findViewById(R.id.cannel);
        closeButton = (ImageView) findViewById(R.id.close);
        okButton = (TextView) findViewById(R.id.ok);
        headImage = (ImageView) findViewById(R.id.head);

        nameText = (TextView) findViewById(R.id.name);

        // The name is set as plain text, not HTML; a null name shows as empty.
        nameText.setText(name);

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
        clickListener.onClick(v);
    }

    public interface ClickListener {
        void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shangmai);
        initViews();
        initWindow();
        // bindClickListeners must come after initViews, since the three click targets are only
        // assigned there.
        bindClickListeners();

    }
}
