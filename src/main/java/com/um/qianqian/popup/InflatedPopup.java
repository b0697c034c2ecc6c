/*
 * Wraps any layout resource in a full-width, content-high popup that can be closed by tapping
 * outside, and exposes the inflated root so callers can find and wire its child views. It keeps
 * the host window's alpha at 1, so nothing behind it is faded, and dismiss is left to
 * PopupWindow's own behaviour.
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

public class InflatedPopup extends PopupWindow {
    private Context context;
    private View contentView ;
    public InflatedPopup(Activity context, int contentViewId) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(contentViewId, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams m = context.getWindow().getAttributes();
        m.alpha = 1f;
        context.getWindow().setAttributes(m);
    }

    public View getInflatedView () {
        return contentView;
    }

}
