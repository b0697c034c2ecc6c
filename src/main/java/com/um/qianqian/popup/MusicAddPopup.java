/*
 * Shows a wrap-content popup from the dialog_musci_add layout, with a transparent background,
 * focus, and dismissal on outside touch. The constructor inflates the layout, keeps its share and
 * close rows, and dims the host activity's window to 0.7 alpha right away, before the popup is
 * even shown. dismiss() sets that alpha back to 1.0. Callers reach the two rows through the
 * getters.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class MusicAddPopup extends PopupWindow {

    private Context context;
    private View contentView;
    private LinearLayout shareLayout;
    private LinearLayout closeLayout;

    public MusicAddPopup(Activity context) {
        super(context);

        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_musci_add, null);
        // Both rows are only looked up here and this class sets no listeners on them, so whoever
        // shows the popup attaches click handling through the getters.
        shareLayout = (LinearLayout) contentView.findViewById(R.id.llShare);
        closeLayout = (LinearLayout) contentView.findViewById(R.id.llClose);

        // 设置 PopupWindow 的内容视图
        setContentView(contentView);

        // 设置 PopupWindow 的宽度和高度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 PopupWindow 可以获得焦点
        setFocusable(true);

        // 设置 PopupWindow 可以触摸外部
        setOutsideTouchable(true);

        // 设置背景透明
        setBackgroundDrawable(new ColorDrawable(0x00000000)); // 透明背景

        // 设置背景透明
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f; // 设置透明度
        context.getWindow().setAttributes(lp);
    }

    /**
     * 获取关闭的按钮位置
     */
    public LinearLayout getCloseLayout() {
        return closeLayout;
    }

    /**
     * 获取分享的按钮位置
     */
    public LinearLayout getShareLayout() {
        return shareLayout;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 恢复背景透明
        WindowManager.LayoutParams lp = ((MyBaseArmActivity) context).getWindow().getAttributes();
        lp.alpha = 1.0f; // 恢复透明度
        ((MyBaseArmActivity) context).getWindow().setAttributes(lp);
    }
}
