/*
 * A bottom-sheet style popup offering two option rows, whose views callers get through the getters
 * and wire to their own actions, plus a dismiss row that closes the popup. Building it also dims
 * the host activity's window.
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

/**
 * 选择视频的pop
 */

public class VideoWindow extends PopupWindow{

    private Context context;
    private LinearLayout take_photo,chose_pic;
    private View view;

    /**
     * The popup is full width and as tall as its content. Being focusable and outside-touchable,
     * it can close on a back press or a tap outside.
     */
    public VideoWindow(final Activity context){
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_select,null);
        LinearLayout dismiss = view.findViewById(R.id.dismiss_pop);
        take_photo = view.findViewById(R.id.take_photo);
        chose_pic = view.findViewById(R.id.chose_pic);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // A background drawable is set, here a fully transparent color, so that outside touches
        // are delivered to the popup.
        ColorDrawable dw = new ColorDrawable(0x0000);
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        // This lowers the opacity of the whole activity window to 0.7, not just the popup.
        layoutParams.alpha=0.7f;
        context.getWindow().setAttributes(layoutParams);
        this.setBackgroundDrawable(dw);
        dismiss.setOnClickListener(view -> onDismissClick(view));
    }
    private  void onDismissClick(View view){
        this.dismiss();
    }

    /**
     * Returns the row that callers attach their picking action to; this class sets no listener on
     * it.
     */
    public LinearLayout getChose_pic() {
        return chose_pic;
    }

    public LinearLayout getTake_photo() {
        return take_photo;
    }
}
