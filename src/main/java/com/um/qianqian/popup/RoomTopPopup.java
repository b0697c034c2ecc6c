/*
 * Shows a small pop-up with share, close and report rows for the room screen, and dims the host
 * activity while it exists. The constructor inflates the layout, exposes the three rows through
 * getters for the caller to wire, and lowers the window alpha to 0.7. dismiss raises the alpha
 * back to 1.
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

public class RoomTopPopup extends PopupWindow {
    private View rootView;
    private LinearLayout shareLayout;
    private LinearLayout closeLayout;
    private LinearLayout jubaoLayout;
    private Context context;

    public RoomTopPopup(Activity context) {
        super(context);

        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_room_top, null);
        shareLayout = rootView.findViewById(R.id.llShare);
        closeLayout = rootView.findViewById(R.id.llClose);
        jubaoLayout = rootView.findViewById(R.id.llJubao);


        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);  //设置窗口宽度

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  //设置窗口高度

        setFocusable(true); // 设置PopupWindow可获得焦点

        setOutsideTouchable(true); // 设置PopupWindow外部可触摸

        setBackgroundDrawable(new ColorDrawable(0x00000000));   //背景透明

        // Dimming starts here at construction rather than at show time, so the activity stays at
        // 0.7 until dismiss runs.
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        context.getWindow().setAttributes(layoutParams);
    }

    public LinearLayout getCloseLayout() {
        return closeLayout;
    }

    public LinearLayout getJubaoLayout() {
        return jubaoLayout;
    }

    public LinearLayout getShareLayout() {
        return shareLayout;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Requires the constructor's Activity to be a MyBaseArmActivity; any other Activity makes
        // this line throw ClassCastException after super.dismiss has already closed the window.
        MyBaseArmActivity myBaseArmActivity = (MyBaseArmActivity) context;

        WindowManager.LayoutParams layoutParams = myBaseArmActivity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        myBaseArmActivity.getWindow().setAttributes(layoutParams);
    }
}
