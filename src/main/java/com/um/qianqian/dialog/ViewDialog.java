/*
 * Wraps a layout resource in a BaseDialog. It inflates the layout, sets it as the content, applies
 * the base class bottom sizing, and exposes the root view so callers can find and wire child
 * views.
 */
package com.um.qianqian.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.um.qianqian.R;
import com.um.qianqian.view.dialog.BaseDialog;

public class ViewDialog extends BaseDialog {
    private View contentView;
    private Context context;

    /**
     * Uses the AboutLoginTheme style.
     */
    public ViewDialog(Activity context, int contentResId) {
        super(context, R.style.AboutLoginTheme);
        this.context = context;
        // Inflating with a null parent drops the root's layout parameters from the XML.
        contentView = LayoutInflater.from(context).inflate(contentResId, null);
        setContentView(contentView);
        initBottomSize();
    }
    /**
     * Calls the one-argument BaseDialog constructor instead of passing AboutLoginTheme.
     */
    public ViewDialog(Activity context, int contentResId, int d, int a) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(contentResId, null);
        setContentView(contentView);
        initBottomSize();
    }

    /**
     * Returns the inflated root, which callers use to look up and wire child views.
     */
    public View getContentView() {
        return contentView;
    }
}
