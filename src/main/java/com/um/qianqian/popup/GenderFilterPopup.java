/*
 * Builds a wrap-content popup of three text options (all, male, female) and fades the host
 * activity window to 70% alpha while it is built. Callers reach the option views through the
 * public fields or getters, attach their own click handling and show the popup; nothing here
 * reacts to a choice. The overridden dismiss restores alpha to 1, which requires the host activity
 * to be a MyBaseArmActivity.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class GenderFilterPopup extends PopupWindow {
    private View contentView;
    private Context context;
    public  TextView allTextView;
    public TextView maleTextView;
    public TextView femaleTextView;

    public GenderFilterPopup(Activity activity) {
        super(activity);
        context = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.myiconpopup, null);
        allTextView = contentView.findViewById(R.id.tv_all);
        maleTextView = contentView.findViewById(R.id.tv_nan);
        femaleTextView = contentView.findViewById(R.id.tv_nv);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        // The host window is faded in the constructor, not on show, so creating the popup without
        // showing it leaves the activity at 0.7 alpha until dismiss is called.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public TextView getAllTextView() {
        return allTextView;
    }

    public TextView getMaleTextView() {
        return maleTextView;
    }

    public TextView getFemaleTextView() {
        return femaleTextView;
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
