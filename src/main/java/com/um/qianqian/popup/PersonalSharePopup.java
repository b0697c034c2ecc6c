/*
 * Builds a full-width popup with share, close and report rows and fades the host window to 70%
 * alpha. The rows are exposed only through getters, and this class adds no listeners, so even the
 * close row does nothing unless the caller wires it to dismiss. Callers also show the popup
 * themselves. Overriding dismiss resets the host window's alpha to 1 by casting the stored context
 * to MyBaseArmActivity.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class PersonalSharePopup extends PopupWindow {
    private View contentView;
    private Context context;
    private LinearLayout shareLayout;
    private LinearLayout closeLayout;
    private LinearLayout reportLayout;

    public PersonalSharePopup(Activity activity) {
        super(activity);
        context = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.personal_two_popul, null);
        shareLayout = contentView.findViewById(R.id.llShare);
        closeLayout = contentView.findViewById(R.id.llClose);
        reportLayout = contentView.findViewById(R.id.llJubao);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent drawable leaves the row layout's own look visible while still letting an
        // outside touch close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置背景透明度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }

    public LinearLayout getCloseLayout() {
        return closeLayout;
    }

    public LinearLayout getReportLayout() {
        return reportLayout;
    }

    public LinearLayout getShareLayout() {
        return shareLayout;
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
