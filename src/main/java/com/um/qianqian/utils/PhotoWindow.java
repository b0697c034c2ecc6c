/*
 * Builds an upload popup from the pop_upload_head layout with two option rows, one for taking a
 * photo and one for choosing a picture. Callers get these rows through the getters and attach
 * their own click handlers before showing the popup. The constructor sets the size, focus, closing
 * on an outside touch and soft-input handling, and makes the dismiss row close the popup.
 */
package com.um.qianqian.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.um.qianqian.R;

public class PhotoWindow extends PopupWindow  {
    /**
     * Inflated root: the option rows are looked up in it, and it becomes the popup content.
     */
    private View view;
    private LinearLayout  take_photo,chose_pic;
    private Context context;

    public PhotoWindow(Activity context) {
        super(context);
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.pop_upload_head, null);
        LinearLayout dismiss_pop = view.findViewById(R.id.dismiss_pop);
        take_photo = view.findViewById(R.id.take_photo);
        chose_pic = view.findViewById(R.id.chose_pic);
        setContentView(view);
        //宽和高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);//设置聚焦效果
        setOutsideTouchable(true);//点击外面关闭popWindow
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // Resets the host activity window to full opacity so that it is not left dimmed while this
        // popup is open.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        context.getWindow().setAttributes(lp);
        setBackgroundDrawable(dw);
        // 弹出PopupWindow时需要输入法，软键盘弹出时调整布局大小
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dismiss_pop.setOnClickListener(v -> onDismissClick(v));

    }

    private void onDismissClick(View v) {
        dismiss();
    }

    public LinearLayout getChose_pic() {
        return chose_pic;
    }
    public LinearLayout getTake_photo() {
        return take_photo;
    }



}
