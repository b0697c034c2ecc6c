/*
 * Shows a two-button alert built from the dialog_my_alert layout, and the one-argument constructor
 * inflates it and caches the title, content and button views. Callers set text on the returned
 * TextViews and give each button area its click handler.
 */
package com.um.qianqian.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.um.qianqian.R;

public class MyAlertDialog extends BaseDialog {
    TextView mTvContent;
    TextView mTvTitle;
    TextView mTvRight;
    TextView mTvLeft;
    RelativeLayout mRlRight;
    RelativeLayout mRlLeft;

    public MyAlertDialog(Context context) {
        super(context, R.style.Transparent2);
        initView();

    }

    /**
     * The layout must be inflated before the lookups, since findViewById searches it.
     */
    private void initView() {
        setContentView(R.layout.dialog_my_alert);
        inintSizeCenter();
        mTvTitle = findViewById(R.id.tv_title);
        mRlLeft = findViewById(R.id.rl_cancel);
        mRlRight = findViewById(R.id.rl_ok);
        mTvRight = findViewById(R.id.tv_right);
        mTvLeft = findViewById(R.id.tv_left);
        mTvContent = findViewById(R.id.tv_content);
        // Closing on the left area is only the default: setmRlLeftOnclick overwrites it, and the
        // new listener decides whether to dismiss.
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
     * The right area gets its action only from this method.
     */
    public void setmRlRightOnclick(View.OnClickListener onClickListener) {
        mRlRight.setOnClickListener(onClickListener);
    }

    public MyAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
