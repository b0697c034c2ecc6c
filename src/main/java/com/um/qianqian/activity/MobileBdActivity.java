/*
 * Changes the phone number bound to the signed-in account. The old number and its verification
 * code come in through intent extras, and the old number is shown masked. The user types a new
 * number, asks for an SMS code through the common model, and a 60-second countdown blocks
 * resending. Submitting sends the old and new number and code pairs; on success the session's
 * stored phone is updated and the screen closes.
 */
package com.um.qianqian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.view.ShapeTextView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 修改绑定手机号码
 */
public class MobileBdActivity extends MyBaseArmActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.rightConfirm)
    ShapeTextView rightConfirm;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.img_bar_right)
    ImageView imgBarRight;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.msgcode)
    EditText msgcode;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @Inject
    CommonModel commonModel;

    /**
     * Both come from the launching intent and are passed unchanged to updateMobileById; oldPhone
     * stays null when its extra is missing.
     */
    private String oldCode;
    private String oldPhone;
    /**
     * Only exists while a countdown runs or has run; onDestroy cancels it so ticks stop touching
     * the views once the activity is gone.
     */
    CountDownTimer timer;

    /**
     * Starts the resend countdown; it is called only after the code request succeeds.
     */
    private void msgTime() {
        // 60,000 ms total with a tick every 1,000 ms, so the label counts down about once a
        // second.
        timer = new CountDownTimer(1000 * 60, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvSendCode.setEnabled(false);
                        tvSendCode.setTextColor(Color.parseColor("#D9D9D9"));
                        // Integer division truncates, so 59,999 ms left shows 59; the button stays
                        // disabled for every tick.
                        tvSendCode.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restores the resend label and colour and re-enables the button so
                        // another code can be requested.
                        tvSendCode.setText("重新发送");
                        tvSendCode.setTextColor(Color.parseColor("#9F8AFF"));
                        tvSendCode.setEnabled(true);
                    }
                });
            }
        };
        timer.start();
    }

    /* 获取短信验证码 */
    private void sendCode() {
        // Only trimmed here; the non-empty check is done by onClick before this is called.
        String phoneStr = phone.getText().toString().trim();
        // RxUtils.loading shows the loading state, and the request type marks this code as one for
        // the new number in a mobile change.
        RxUtils.loading(commonModel.sendCodeByUser(phoneStr, Constant.CODE_TYPE_UPDATE_MOBILE_NEW), this)
                .subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to the shared error handler before the
                        // loading dialog is dismissed.
                        super.onError(t);
                        disDialogLoding();
                    }

                    @Override
                    public void onNext(CodeBean result) {
                        disDialogLoding();
                        // The countdown starts only on a successful response, so a failed request
                        // leaves the button usable at once.
                        msgTime();
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        oldCode = getIntent().getStringExtra("oldCode");
        if (getIntent().getStringExtra("oldPhone") != null) {
            oldPhone = getIntent().getStringExtra("oldPhone");
            // Keeps characters 0 to 2 and 7 to 10 of an 11-character number, so 3 + **** + 4 is
            // shown after the 86 prefix; a value shorter than 11 characters makes substring throw.
            mobile.setText("86 " + oldPhone.substring(0, 3) + "****" + oldPhone.substring(7, 11));
        }

        msgcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the trimmed length counts: at 5 characters the button gets bg21, and at 6
                // or more it gets jb_btn; the button is not disabled either way.
                if (msgcode.getText().toString().trim().length() >= 6) {
                    submit.setBackgroundResource(R.drawable.jb_btn);
                } else {
                    submit.setBackgroundResource(R.drawable.bg21);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @OnClick({R.id.submit, R.id.tv_send_code})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit) {
            // Both inputs are trimmed, so text made only of spaces counts as empty.
            String phoneStr = phone.getText().toString().trim();
            String codeStr = msgcode.getText().toString().trim();
            // The phone is checked before the code, and only one prompt is shown per tap; no
            // format or length check is made.
            if (TextUtils.isEmpty(phoneStr)) {
                ToastUtil.showToast(this, "请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(codeStr)) {
                ToastUtil.showToast(this, "请输入验证码");
                return;
            }

            // Sends the old number and code from the intent together with the new pair; the
            // loading dialog is dismissed here only in onError.
            RxUtils.loading(commonModel.updateMobileById(oldPhone, oldCode, phoneStr, codeStr), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            disDialogLoding();
                        }

                        @Override
                        public void onNext(BaseBean result) {
                            toast("修改成功");
                            // Writes the new number into the saved login data so the session
                            // matches the server after the change, then closes the screen.
                            LoginData loginData = LoginSession.getLoginData();
                            loginData.setPhone(phoneStr);
                            loginData.save();
                            finish();
                        }
                    });

        } else if (id == R.id.tv_send_code) {
            // The same empty check as submit, but it shows the prompt through toast instead of
            // ToastUtil.
            if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                toast("请输入手机号");
                return;
            }
            sendCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls; the field is cleared so a later
        // check sees no timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a new CommonModule and injects this
        // activity; commonModel stays null until this runs.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id for the base class to inflate, not a view.
        return R.layout.activity_mobile_bd;
    }
}
