package com.um.qianqian.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.IntentUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 找回密码－填写验证码（ForgetpwdPhoneActivity 已发送验证码，带 phone、loginHelp 进来；
 * 校验通过后把 phone、code、loginHelp 交给 ForgetpwdConfirmActivity）
 */
public class ForgetpwdCodeActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;

    private TextView txtPhone;
    private EditText edtCode;
    private TextView tvResend;
    private Button btnOk;

    private String phone;
    private String loginHelp;
    private CountDownTimer timer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().init();
        phone = getIntent().getStringExtra("phone");
        loginHelp = getIntent().getStringExtra("loginHelp");

        txtPhone = findViewById(R.id.txt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvResend = findViewById(R.id.tv_resend);
        btnOk = findViewById(R.id.btn_ok);
        txtPhone.setText(phone);

        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.login_help).setOnClickListener(v -> IntentUtils.toUserWebView(this, "帮助", loginHelp));
        tvResend.setOnClickListener(v -> resendCode());
        btnOk.setOnClickListener(v -> confirmCode());
        startCountDown();
    }

    private void startCountDown() {
        tvResend.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                tvResend.setEnabled(true);
                tvResend.setText("重新获取");
            }
        }.start();
    }

    private void resendCode() {
        RxUtils.loading(commonModel.sendCode(phone, Constant.CODE_TYPE_FORGET_PWD), this)
                .subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        disDialogLoding();
                    }

                    @Override
                    public void onNext(CodeBean bean) {
                        disDialogLoding();
                        startCountDown();
                    }
                });
    }

    private void confirmCode() {
        String code = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ArmsUtils.snackbarText("请输入验证码");
            return;
        }
        btnOk.setEnabled(false);
        RxUtils.loading(commonModel.sendCodeConfirm(phone, code, Constant.CODE_TYPE_FORGET_PWD), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        disDialogLoding();
                        btnOk.setEnabled(true);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        disDialogLoding();
                        btnOk.setEnabled(true);
                        Intent intent = new Intent(ForgetpwdCodeActivity.this, ForgetpwdConfirmActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("code", code);
                        intent.putExtra("loginHelp", loginHelp);
                        ArmsUtils.startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
