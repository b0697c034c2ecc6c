package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 背景透明度0.1的popup
 */
public class DimmedPopupWindow extends PopupWindow {

    private View contentView;
    private Context context;

    /**
     * Full-width, content-height popup. It drops the activity window to 10% opacity and adds
     * FLAG_DIM_BEHIND, and dismiss() restores alpha 1.
     */
    public DimmedPopupWindow(Activity activity, int layoutId) {
        super(activity);

        context = activity;

        contentView = LayoutInflater.from(activity).inflate(layoutId, null);

        // 设置 PopupWindow 的内容视图
        setContentView(contentView);

        // 设置 PopupWindow 的宽度和高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 PopupWindow 可以获得焦点
        setFocusable(true);

        // 设置 PopupWindow 可以触摸外部
        setOutsideTouchable(true);

        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000)); // 透明背景
        // 设置背景透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.1f; // 设置透明度
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 获取 PopupWindow 的内容视图
     */
    public View getInflatedView() {
        // Callers find child views and attach listeners through this view.
        return contentView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 恢复背景透明
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // The context is the Activity passed to the constructor. FLAG_DIM_BEHIND stays set after dismissal.
        lp.alpha = 1f; // 恢复透明度
        ((Activity) context).getWindow().setAttributes(lp);
    }

    // 强制对数据大小设定
    public DimmedPopupWindow(Activity activity, int layoutId, int with, int hight) {
        // Fixed-size variant. Width and height go straight to PopupWindow, and the window alpha is
        // set to 1 without FLAG_DIM_BEHIND, so nothing is dimmed.
        super(activity);

        context = activity;

        contentView = LayoutInflater.from(activity).inflate(layoutId, null);

        // 设置 PopupWindow 的内容视图
        setContentView(contentView);

        // 设置 PopupWindow 的宽度和高度
        setWidth(with);
        setHeight(hight);

        // 设置 PopupWindow 可以获得焦点
        setFocusable(true);

        // 设置 PopupWindow 可以触摸外部
        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(0x00000000)); // 透明背景
        // 设置背景透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f; // 设置透明度
        activity.getWindow().setAttributes(lp);
    }
}
