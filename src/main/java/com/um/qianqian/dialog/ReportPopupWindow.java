/*
 * A popup that offers report, block and cancel actions. Constructing it inflates the layout, binds
 * the three buttons, makes the popup focusable and closable by an outside touch, and dims the host
 * activity's window; dismiss restores it. Report and block close the popup and then pass "JB" or
 * "PB" to the listener set through setReportListener. Cancel only closes the popup.
 */
package com.um.qianqian.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.popup.MoreActionDialog;

/**
 * 举报
 */
public class ReportPopupWindow extends PopupWindow {

    private Context mContext;
    private View view;

    private TextView tvReport; // 举报
    private TextView tvShield; // 屏蔽
    private TextView tvCancel; // 取消

    private MoreActionDialog.ActionListener2 mListener;

    public ReportPopupWindow(Activity context) {
        // Takes an Activity because its window is dimmed here, and dismiss later casts mContext
        // back to Activity.
        super(context);
        mContext = context;

        view = LayoutInflater.from(context).inflate(R.layout.pop_dynamic_report, null);
        setContentView(view);
        bindViews(view);
        bindClicks();

        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent color, set as the popup background below, so only the inflated
        // layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00);

        // The host activity's whole window is dimmed to 70% opacity as soon as the popup is
        // constructed, not when it is shown; dismiss restores it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);

        this.setBackgroundDrawable(dw);
    }

    private void bindClicks() {
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the listener is told, so the host window is
                // already restored when the listener runs.
                dismiss();
                if (mListener != null) {
                    mListener.onAction("JB");
                }
            }
        });
        tvShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.onAction("PB");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Buttons and outside touches both end here, so the host window's full opacity is
        // restored however the popup closes.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void bindViews(View contentView) {
        tvReport = (TextView) contentView.findViewById(R.id.report_btn);
        tvShield = (TextView) contentView.findViewById(R.id.tv_shield);
        tvCancel = (TextView) contentView.findViewById(R.id.tvQuXiao);
    }

    // 投诉监听
    public interface ReportListener{
        void onAction(String action);
    }

    /**
     * Replaces any earlier listener; while none is set, report and block only close the popup.
     */
    public void setReportListener(MoreActionDialog.ActionListener2 mListener) {
        this.mListener = mListener;
    }
}
