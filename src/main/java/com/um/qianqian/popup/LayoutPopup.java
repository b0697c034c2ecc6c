/*
 * Wraps any layout resource in a full-width, wrap-height popup that closes on an outside touch.
 * Callers pass the layout id, then use getPopupView to find and wire its child views before
 * showing it. The host window is set to full opacity both on creation and on dismiss.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.um.qianqian.base.MyBaseArmActivity;

public class LayoutPopup extends PopupWindow {

    private View contentView;

    public View getPopupView() {
        return contentView;
    }

    private Context context;
    private Activity activity;

    /**
     * The layout is inflated with no parent, so the root element's layout_ attributes are not
     * applied; the width and height set below decide the size.
     */
    public LayoutPopup(Activity context, int layout) {
        super(context);
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(layout, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        context.getWindow().setAttributes(lp);

    }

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
