/*
 * Shows a screen-width dialog pinned to the top of the screen, with a content text and an optional
 * title. One constructor takes a theme and sets no title. The other uses a fixed theme and also
 * takes a title. onCreate inflates the layout, fills the two text views, then sizes and positions
 * the window.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.um.qianqian.R;

public class PermissionDialog extends Dialog implements View.OnClickListener {


    private ClickListener clickListener;

    private Context context;

    private TextView contentText;
    private TextView titleText;

    String  content ;
    String  title ;

    /**
     * title stays null here, so initViews keeps the title text from the layout.
     */
    public PermissionDialog(Context context, String content, int theme) {
        super(context, theme);
        this.context = context;
        this.content=content;
    }
    public PermissionDialog(Context context, String content, String title) {
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;
        this.content=content;
        this.title=title;
    }
    private void initViews() {
                contentText=findViewById(R.id.content);
                // content is set without a check; a null value shows as empty text.
                contentText.setText(content);
                titleText=findViewById(R.id.tv_back_dialog_title);
                // Only a non-empty title replaces the layout's default title.
                if (!TextUtils.isEmpty(title)) {
                    titleText.setText(title);
                }
    }

    private void initWindow() {
                Window dialogWindow = getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
                lp.width = d.widthPixels;
                // TOP gravity places the dialog against the top edge, unlike the centered dialogs
                // elsewhere in this package.
                lp.gravity = Gravity.TOP;
                dialogWindow.setAttributes(lp);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        // With a null listener, a tap does nothing.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public interface ClickListener {
        void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_permissions);
        initViews();
        initWindow();

        initData();
    }
}
