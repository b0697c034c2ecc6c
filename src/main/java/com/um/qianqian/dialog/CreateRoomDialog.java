/*
 * Shows a non-cancelable dialog from the create-room layout, stretched to the screen width and
 * centered. onCreate inflates the layout, then sizes the window, then runs the data and listener
 * setup steps.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.um.qianqian.R;

public class CreateRoomDialog extends Dialog {

    private Context context;

    public CreateRoomDialog(Context context)  {
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;

    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // With both flags off, neither a back press nor an outside tap closes the dialog; only a
        // dismiss() call does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Width is the full display width in pixels, for example 1080 on a 1080-pixel-wide screen;
        // height stays as the theme sets it.
        lp.width = d.widthPixels;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void initData() {


    }

    private void initListeners() {


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dynamic_create_room_layout);
        initWindow();
        initData();
        initListeners();

    }
}
