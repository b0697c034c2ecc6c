/*
 * Shows a dialog where the user enters a verification-code style password and hands it to a
 * listener when the confirm button is tapped. onCreate sets the layout and binds the views before
 * calling setupWindow, which needs the bound views to size the window and attach listeners. The
 * entered code is stored when the code view reports completion. Confirm passes the stored value
 * without dismissing the dialog, while cancel hides the keyboard and dismisses.
 */
package com.um.qianqian.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jyn.vcview.VerificationCodeView;
import com.um.qianqian.R;

/**
 * 输入密码窗口
 * */
public class NewPwdWindow extends Dialog {

    @BindView(R.id.tv_pwd_window_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_pwd_window_query)
    TextView mTvQuery;
    @BindView(R.id.pwd_window_vcv)
    VerificationCodeView mVerificationCodeView;

    private String password = "";

    private Context context;

    public NewPwdWindow(Context context) {
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;
    }

    /**
     * Must run after ButterKnife.bind, since it dereferences mVerificationCodeView and both
     * buttons.
     */
    private void setupWindow() {
        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); //获取屏幕尺寸
        setCanceledOnTouchOutside(false);
        // The width is the full screen width in pixels, for example 1080 on a 1080-pixel-wide
        // display, and the dialog is centered; outside taps do not close it.
        lp.width = d.widthPixels; //宽度设置全屏
        lp.gravity = Gravity.CENTER; //设置对齐方式
        dialogWindow.setAttributes(lp);
        mVerificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // Only onComplete records the code. onTextChange does nothing, so password keeps its last
                // value until onComplete fires again.
                password = content;
            }

            @Override
            public void onTextChange(View view, String content) {
            }

        });

        //取消按钮
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(mTvCancel);
                dismiss();
            }
        });

        //确认按钮
        mTvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing; the dialog stays open either way, so
                // the listener must call dismiss itself if the dialog should close.
                if(null != inputListener) {
                    inputListener.OnPassWordInPut(password);
                }
            }
        });
    }


    /**
     * Hides the soft keyboard for the window holding view, and does nothing if the input method
     * service is unavailable.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    @Override
    public void dismiss() {
        super.dismiss();
    }

    private PasswordInputListener inputListener;

    /**
     * Exposes the confirm button so callers can, for instance, change its text or state.
     */
    public TextView getTvQuery() {
        return mTvQuery;
    }

    public void setInputListener(PasswordInputListener inputListener) {
        this.inputListener = inputListener;
    }

    //密码回调接口
    public interface PasswordInputListener{
        /**点击确认时回调当前输入的密码*/
        void OnPassWordInPut(String password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_pwd_window);

        //绑定视图
        ButterKnife.bind(this);

        setupWindow();
    }

}
