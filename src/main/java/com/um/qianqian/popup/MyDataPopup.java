/*
 * Shows a wrap-content popup holding three text views, which callers fill or wire through the
 * getters. It dims the host activity's window while it exists. The constructor lowers the window
 * alpha to 0.7 as soon as the popup is built, not when it is shown. dismiss sets the alpha back to
 * 1.0, so a popup that is built but never dismissed leaves the activity faded.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class MyDataPopup extends PopupWindow {

    private View rootView;
    public TextView allText;
    public TextView maleText;
    public TextView femaleText;
    private Context context;

    /**
     * The Activity must be a MyBaseArmActivity, because dismiss casts the stored context to that
     * type and would throw otherwise.
     */
    public MyDataPopup(Activity context) {
        super(context);

        this.context=context;



        rootView = LayoutInflater.from(context).inflate(R.layout.my_data_popup,null);

        allText=rootView.findViewById(R.id.tv_all);
        maleText=rootView.findViewById(R.id.tv_nan);
        femaleText=rootView.findViewById(R.id.tv_nv);


        //设置popupwindow布局
        this.setContentView(rootView);
        //设置popupwindow宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外部可点击
        this.setFocusable(true);
        // With focus, outside touches and the transparent background set next, a tap outside the
        // popup or the back key closes it, and that runs the overridden dismiss.
        this.setOutsideTouchable(true);
        //透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));


        //alpha，其中0.0表示完全透明，1.0表示完全不透明
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);


    }

    public TextView getAllText(){
        return allText;
    }

    public TextView getMaleText(){
        return maleText;
    }

    public TextView getFemaleText(){
        return femaleText;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        Activity activity = (MyBaseArmActivity)context;
        //恢复透明度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);

    }
}
