/*
 * Full-width popup offering choose-picture and take-photo options. The caller attaches click
 * handlers through the two getters and shows the window. Constructing it sets the host Activity
 * window's alpha to 0.7, and tapping the dismiss area closes it.
 */
package com.um.qianqian.utils;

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

public class ModifyPhotoWindow extends PopupWindow {

    /**
     * Kept as Context, but the constructor requires an Activity because it uses getWindow.
     */
    private Context context;
    private View view;
    private LinearLayout chose_pic,take_photo;

    public ModifyPhotoWindow(Activity context){
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_modify_img,null);
        LinearLayout dismiss = (LinearLayout) view.findViewById(R.id.dismiss_pop);
        take_photo = (LinearLayout) view.findViewById(R.id.take_photo);
        chose_pic = (LinearLayout) view.findViewById(R.id.chose_pic);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  //设置PopupWindow显示的大小
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);   //同时设置 FOCUSABLE
        setOutsideTouchable(true);
        // A transparent background is set so that outside touches can dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0x00);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f; //设置透明度
        context.getWindow().setAttributes(params);
        setBackgroundDrawable(dw);
        dismiss.setOnClickListener(this::onDismissClick);
    }

    private void onDismissClick(View view) {
        this.dismiss();
    }

    /**
     * Exposed so the caller can attach its own click listener.
     */
    public LinearLayout getChose_pic() {
        return chose_pic;
    }

    public LinearLayout getTake_photo() {
        return take_photo;
    }

}
