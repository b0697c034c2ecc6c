/*
 * Collects a phone number during third-party login, asks the server for a registration code and,
 * on success, opens BindPhoneCodeDialog with that number and the stored third-party credentials.
 * Every constructor calls initViews, which inflates the layout and installs three handlers: a tap
 * on the blank area dismisses, a text watcher enables the confirm button once the trimmed input
 * reaches 11 characters, and the confirm click validates the number and sends the request. The
 * request only goes out when the dialog's context is a LoginActivity, whose commonModel and error
 * handler it reuses.
 */
package com.um.qianqian.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.um.qianqian.R;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.VerificationUtils;
import com.um.qianqian.view.dialog.BaseDialog;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks for a phone number during third-party login and requests a registration code. openId,
 * accessToken and grantType are passed on to BindPhoneCodeDialog.
 */
public class BindPhoneDialog extends BaseDialog {
    /**
     * Kept for toasts, resource lookups and the LoginActivity check in the confirm handler.
     */
    Context context;
    EditText phoneInput;
    Button confirmButton;
    RelativeLayout blankArea;
    TextView placeholderView;
    private String openId;
    private String accessToken;
    private String grantType;

    /**
     * Without openId, accessToken and grantType these fields stay null and are passed on as null.
     */
    public BindPhoneDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews(){
        setContentView(R.layout.dialog_bind_phone);
        confirmButton = (Button) findViewById(R.id.btn_ok);
        phoneInput = (EditText) findViewById(R.id.edt_login_phone);
        blankArea = (RelativeLayout) findViewById(R.id.rl_blank);

        initBottomSize();
        blankArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindPhoneDialog.this.dismiss();
            }
        });
        //设置确定按钮点击状态变化
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enablement depends only on length: a trimmed input of 11 digits enables the
                // button, 10 disables it, and spaces inside the number count toward the length.
                String phone = phoneInput.getText().toString().trim();
                if (phone.length()>= 11){
                    confirmButton.setEnabled(true);
                    confirmButton.setBackground(context.getResources().getDrawable(R.drawable.jb_btn));
                    confirmButton.setTextColor(context.getResources().getColor(R.color.white_fff8ff));
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setBackground(context.getResources().getDrawable(R.drawable.bg_login_button));
                    confirmButton.setTextColor(context.getResources().getColor(R.color.white_33ff));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString().trim();
                // The enabled state only checks length, so the number is checked again here
                // through VerificationUtils.VildateMobile before any request.
                if (!VerificationUtils.VildateMobile(phone)) {
                    ToastUtil.showToast(context, "请输入正确的手机号");
                    return;
                }
                // With any other context the click ends here, sending nothing and leaving the
                // dialog open.
                if(context instanceof LoginActivity){
                    BaseActivity activity = (LoginActivity) context;
                    RxUtils.loading(((LoginActivity) context).commonModel
                            .sendCode(phone, Constant.CODE_TYPE_REGISTER), (LoginActivity) context)
                            .subscribe(new ErrorHandleSubscriber<CodeBean>(activity.mErrorHandler) {
                                @Override
                                public void onError(Throwable t) {
                                    // super.onError passes the error to the activity's error
                                    // handler; the dialog is not dismissed on this path.
                                    super.onError(t);
                                    ThinkingDataUtils.thirdLoginFail("register_fail", "register_method", t.getMessage());
                                }

                                @Override
                                public void onNext(CodeBean object) {
                                    Log.d("第三方登录", "setOnClickListener:openId--- " + openId);
                                    // The next dialog receives this phone plus the openId,
                                    // accessToken and grantType captured by the constructor, and
                                    // uses the Transparent2 style.
                                    if(object.getCode() == 1){//获取验证码成功
                                        new BindPhoneCodeDialog(context, phone, openId, accessToken, grantType, R.style.Transparent2).show();
                                    } else {
                                        // Any other code is recorded as a register failure
                                        // carrying the server's message.
                                        ThinkingDataUtils.thirdLoginFail("register_fail", "register_method", object.getMsg());
                                    }
                                    // Runs after either branch, so a delivered response always
                                    // closes this dialog, unlike an error.
                                    BindPhoneDialog.this.dismiss();
                                }
                            });
                }
            }
        });
    }

    /**
     * Only delegates to the base implementation.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Like the single-argument constructor, this leaves openId, accessToken and grantType null.
     */
    public BindPhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initViews();
    }
    /**
     * The only constructor that stores the third-party fields; they are read when the server
     * response arrives, not during initViews.
     */
    public BindPhoneDialog(Context context, String openId, String accessToken, String grantType, int themeResId){
        super(context,themeResId);
        this.context = context;
        this.openId = openId;
        this.grantType = grantType;
        this.accessToken = accessToken;
        Log.d("第三方登录", "BindPhoneDialog:openId--- " + openId);
        initViews();
    }
}
