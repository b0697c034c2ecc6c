/*
 * Shows a small popup with one image and one text, which callers fill through getPopupImage and
 * getPopupText before showing it. Both sizes wrap the content, so the popup grows to fit what the
 * caller sets. Outside touches close it, and the host window is set to full opacity on creation
 * and on dismiss.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class VipCenterPopup extends PopupWindow {

    private View contentView;

    public ImageView getPopupImage() {
        return popupImage;
    }

    private ImageView popupImage;

    public TextView getPopupText() {
        return popupText;
    }

    private TextView popupText;



    /**
     * The text and image views are left as the layout defines them; callers supply the content.
     */
    public VipCenterPopup( Activity context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.vip_center_window, null);
        popupText = (TextView) contentView.findViewById(R.id.popu_text);
        popupImage = (ImageView) contentView.findViewById(R.id.popu_image);

        setContentView(contentView);
        setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        context.getWindow().setAttributes(lp);

    }

    private Context context;

    @Override
    public void dismiss() {
        super.dismiss();
        // The context must be a MyBaseArmActivity, otherwise this cast throws ClassCastException.
        MyBaseArmActivity activity = (MyBaseArmActivity) context;

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
