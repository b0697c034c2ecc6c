/*
 * Shows a focusable popup that closes on an outside touch, holding a box image and a confirm
 * button, with its width derived from the screen width. The constructor inflates the layout,
 * configures the window and wires the button to dismiss the popup. Callers fill the image through
 * getBoxImage and then show the popup themselves. The overridden dismiss puts the host window's
 * alpha back to fully opaque, so the host activity must be a MyBaseArmActivity or the cast there
 * throws.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.view.ShapeTextView;

public class BoxFirstOpenPopup extends PopupWindow {
    private View contentView;
    private Context context;
    private ImageView boxImage;
    private ShapeTextView okButton;

    public BoxFirstOpenPopup(Activity activity) {
        super(activity);
        context = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.box_first_open_window, null);
        boxImage = contentView.findViewById(R.id.box_first_image);
        okButton = contentView.findViewById(R.id.ok_btn);

        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background drawable is set so that a touch outside the popup can close it.
        setBackgroundDrawable(new ColorDrawable(0x11000000));

        // 获取当前窗口属性和屏幕
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        Display des = activity.getWindowManager().getDefaultDisplay();
        lp.alpha = 1.0f;

        // 设置 PopupWindow 的宽度为屏幕宽度减去126dp
        setWidth(des.getWidth() - MyUtil.dip2px(activity, 126.0f));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        okButton.setOnClickListener(v -> onOkClick(v));
    }

    private void onOkClick(View v) {
        dismiss();
    }

    public ImageView getBoxImage() {
        return boxImage;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MyBaseArmActivity mActivity = (MyBaseArmActivity) context;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }
}
