/*
 * Shows a two-button alert built from the dialog_kh_alert layout. The one-argument constructor
 * inflates it and looks up the title, content and button views. Callers then fill in text through
 * the returned TextViews and attach handlers to the two button areas.
 */
package com.um.qianqian.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.um.qianqian.R;

/*
 * 全局提示
 */
public class KHAlertDialog extends BaseDialog {
    TextView mTvContent;
    TextView mTvTitle;
    TextView mTvRight;
    TextView mTvLeft;
    RelativeLayout mRlRight;
    RelativeLayout mRlLeft;

    public KHAlertDialog(Context context) {
        super(context, R.style.Transparent2);
        initView();

    }

    /**
     * setContentView has to come first, because each findViewById below searches the inflated
     * layout; a lookup moved above it would leave its field null.
     */
    private void initView() {
        setContentView(R.layout.dialog_kh_alert);
        inintSizeCenter();
        mTvTitle = findViewById(R.id.tv_title);
        mRlLeft = findViewById(R.id.rl_cancel);
        mRlRight = findViewById(R.id.rl_ok);
        mTvRight = findViewById(R.id.tv_right);
        mTvLeft = findViewById(R.id.tv_left);
        mTvContent = findViewById(R.id.tv_content);
        // This is only the default left action. setmRlLeftOnclick replaces this listener, so a
        // replacement must call dismiss itself if the dialog should close.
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
     * The right area gets no listener in this class, so its action comes only from this call.
     */
    public void setmRlRightOnclick(View.OnClickListener onClickListener) {
        mRlRight.setOnClickListener(onClickListener);
    }

    public KHAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
