/*
 * Shows a two-button alert built from the dialog_my_dialog layout. The constructor stores its
 * string argument, inflates the layout and caches the title, content and button views. Callers set
 * text through the getters and attach handlers to the left and right areas.
 */
package com.um.qianqian.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.um.qianqian.R;

public class MyAlertDialog2 extends BaseDialog {
    TextView mTvContent;
    TextView mTvTitle;
    TextView mTvRight;
    TextView mTvLeft;
    RelativeLayout mRlRight;
    RelativeLayout mRlLeft;
    TextView text_ok;
    String btn;

    public MyAlertDialog2(Context context, String btnEd) {
        super(context, R.style.Transparent2);
        btn = btnEd;
        initView();

    }

    /**
     * Inflation comes before every lookup so that findViewById finds the views of this layout.
     */
    private void initView() {
        setContentView(R.layout.dialog_my_dialog);
        inintSizeCenter();
        mTvTitle = findViewById(R.id.tv_title);
        mRlLeft = findViewById(R.id.rl_cancel);
        mRlRight = findViewById(R.id.rl_ok);
        mTvRight = findViewById(R.id.tv_right);
        mTvLeft = findViewById(R.id.tv_left);
        text_ok = findViewById(R.id.text_ok);

        mTvContent = findViewById(R.id.tv_content);
        // Dismiss is the default left action until setmRlLeftOnclick replaces it.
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

    public void setmRlLeftOnclick(View.OnClickListener onClickListener) {
        mRlLeft.setOnClickListener(onClickListener);
    }

    /**
     * The right area has no listener until this is called.
     */
    public void setmRlRightOnclick(View.OnClickListener onClickListener) {
        mRlRight.setOnClickListener(onClickListener);
    }

    public MyAlertDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
