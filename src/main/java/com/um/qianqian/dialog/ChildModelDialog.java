/*
 * Shows a dialog that collects a code to turn a child mode on or off and hands the entered code to
 * a listener. The constructor's mode picks the flow: mode 0 asks for the code twice and reports
 * status 1 once the second entry matches the first. Any other mode reports status 0 after a single
 * entry. onCreate sets the layout, wires the code view in initViews, then sizes the window.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jess.arms.utils.DeviceUtils;
import com.jyn.vcview.VerificationCodeView;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.um.qianqian.R;

public class ChildModelDialog extends Dialog {

    private int mode;

    private int tipResId;

    private ChildModelStatusListener listener;

    private Context context;

    private TextView statusText;

    private TextView titleText;

    private VerificationCodeView codeView;

    private int dialogType;

    /**
     * Set once the first entry of mode 0 is stored; it is never reset, so every later completion
     * is treated as the confirming entry.
     */
    private boolean hasFirstCode;

    private String firstPassword;

    public ChildModelDialog(Context context, int mode) {
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;
        this.mode = mode;
    }

    public VerificationCodeView getCodeView(){
        return codeView;
    }

    /**
     * A null argument is ignored, so an earlier listener stays attached.
     */
    public void setListener(ChildModelStatusListener listener){
        if (listener != null){
            this.listener = listener;
        }
    }

    private void initViews(){
        statusText = findViewById(R.id.tv_child_model_open_status);
        titleText = findViewById(R.id.tv_dialog_child_title);
        if (mode == 0) {
            tipResId = R.string.child_model_set_tips;
            statusText.setText(R.string.child_model_set_tips);
            titleText.setText(R.string.child_model_open_title);
        } else {
            statusText.setText("");
            titleText.setText(R.string.child_model_close_title);
        }
        codeView = findViewById(R.id.child_model_vcv);
        codeView.setmEtWidth(150);
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View s, String c) {

            }

            @Override
            public void onComplete(View s, String c) {
                Log.d("输入密码", "onComplete:s---> " + c);
                if (mode == 0) {
                    // The first completion is kept and the view is emptied so the same boxes take
                    // the confirming entry.
                    if (!hasFirstCode) {
                        firstPassword = c;
                        hasFirstCode = true;
                        statusText.setText("请再次输入密码");
                        codeView.clearCode();
                    } else {
                        // On a mismatch only the view is cleared, so the next entry is compared
                        // with the stored first entry again. An empty first entry skips the
                        // comparison and counts as a match.
                        if (!TextUtils.isEmpty(firstPassword) && !firstPassword.equals(c)) {
                            codeView.clearCode();
                            ToastUtil.toastLongMessage("两次密码不一致，请重新输入");
                        } else {
                            // The dialog stays open here; closing it is left to the listener.
                            DeviceUtils.hideSoftKeyboard(context,codeView);
                            ToastUtil.toastLongMessage("密码设置成功");
                            if(listener != null){
                                listener.onChildModelStatusSuccess(c, 1);
                            }
                        }
                    }
                }else{
                    // The code is passed on unchecked for the caller to verify.
                    if(listener != null){
                        listener.onChildModelStatusSuccess(c, 0);
                    }
                }
            }
        });
    }

    private void setupWindow(){
        Window window=getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A tap outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
        params.width= dm.widthPixels;
        params.gravity= Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_child_model);
        // The layout must be set first, or the lookups in initViews find no views.
        initViews();
        setupWindow();
    }

    public interface ChildModelStatusListener {
        void onChildModelStatusSuccess(String password, int status);
    }
}
