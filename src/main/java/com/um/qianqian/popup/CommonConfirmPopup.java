/*
 * Shows a wrap-content confirmation popup with cancel, confirm and title text views, which callers
 * reach through the getters to set text and click handling. Both construction and dismissal set
 * the host window's alpha to fully opaque, so this popup does not fade the screen behind it.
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
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class CommonConfirmPopup extends PopupWindow {
    private  Context context;
    private View contentView;
    private TextView cancelText;
    private TextView sureText;
    private TextView titleText;
    /**
     * The activity must be a MyBaseArmActivity, because dismiss casts the stored context to that
     * type. Being focusable and outside-touchable with a transparent background lets a tap outside
     * the popup close it.
     */
    public CommonConfirmPopup(Activity context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.putong_popu, null);
        cancelText = contentView.findViewById(R.id.cancel);
        sureText = contentView.findViewById(R.id.sure);
        titleText = contentView.findViewById(R.id.tit_popu);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams m = context.getWindow().getAttributes();
        m.alpha = 1f;
        context.getWindow().setAttributes(m);
    }

    public TextView getCancelText() {
        return cancelText;
    }

    public TextView getSureText() {
        return sureText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MyBaseArmActivity fr = (MyBaseArmActivity) context;
        WindowManager.LayoutParams m = fr.getWindow().getAttributes();
        m.alpha = 1f;
        fr.getWindow().setAttributes(m);
    }
}
