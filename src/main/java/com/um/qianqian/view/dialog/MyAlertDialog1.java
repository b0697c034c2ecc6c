/*
 * Shows the dialog_my_alert alert with a confirm label chosen from a string passed to the
 * constructor. The constructor stores that string, then inflates the layout and caches its views.
 * Callers fill in the other text and set the button handlers, as with the plain alert.
 */
package com.um.qianqian.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.um.qianqian.R;

public class MyAlertDialog1 extends BaseDialog {
    TextView mTvContent;
    TextView mTvTitle;
    TextView mTvRight;
    TextView mTvLeft;
    RelativeLayout mRlRight;
    RelativeLayout mRlLeft;
    TextView text_ok;
    String btn;

    public MyAlertDialog1(Context context,String btnEd) {
        super(context, R.style.Transparent2);
        // This is assigned before initView because initView reads it to pick the label.
        btn = btnEd;
        initView();

    }

    private void initView() {
        setContentView(R.layout.dialog_my_alert);
        inintSizeCenter();
        mTvTitle = findViewById(R.id.tv_title);
        mRlLeft = findViewById(R.id.rl_cancel);
        mRlRight = findViewById(R.id.rl_ok);
        mTvRight = findViewById(R.id.tv_right);
        mTvLeft = findViewById(R.id.tv_left);
        text_ok = findViewById(R.id.text_ok);
        // Only an exact match with "能量余额不足" gives the label "去充值", and any other value gives
        // "去获取". A null btnEd throws NullPointerException here.
        if (btn.equals("能量余额不足")){
            text_ok.setText("去充值");
        }else {
            text_ok.setText("去获取");
        }

        mTvContent = findViewById(R.id.tv_content);
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getmTvContent() {
        return mTvContent;
    }

    public TextView getmTvLeft() {
        return mTvLeft;
    }

    public TextView getmTvRight() {
        return mTvRight;
    }

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    /**
     * Overwrites the default dismiss listener set in initView.
     */
    public void setmRlLeftOnclick(View.OnClickListener onClickListener) {
        mRlLeft.setOnClickListener(onClickListener);
    }

    public void setmRlRightOnclick(View.OnClickListener onClickListener) {
        mRlRight.setOnClickListener(onClickListener);
    }

    public MyAlertDialog1(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
