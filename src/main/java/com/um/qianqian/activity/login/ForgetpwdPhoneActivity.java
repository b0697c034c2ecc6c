/*
 * First step of password recovery: the user enters a phone number, and the OK button turns on only
 * when the trimmed entry has exactly 11 characters. Tapping OK validates the number and asks
 * CommonModel to send a code of type Constant.CODE_TYPE_FORGET_PWD. On success the number and the
 * help-page address go to ForgetpwdCodeActivity and this screen finishes. Meanwhile
 * initPrivacyPolicy fetches the public settings and decrypts them with AESHelper, and
 * getPrivateUrl stores the "forgetPwdHelpPage" value in loginHelp. Both the help row and the next
 * screen read loginHelp. A failed fetch is logged and reported as an event without blocking the
 * phone step.
 */
package com.um.qianqian.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.PublicSettingBean;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.VerificationUtils;
import com.um.qianqian.utils.sensors.BuryingPointUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 找回密码－填写手机号码
 */
public class ForgetpwdPhoneActivity extends MyBaseArmActivity {
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    @Inject
    CommonModel commonModel;

    @BindView(R.id.txt_phone)
    TextView txtPhone;
    /**
     * Holds the phone number typed by the user; both the watcher and the OK listener read it.
     */
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.login_help)
    RelativeLayout rlHelp;

    private long lastClickTime = 0;
    /**
     * Stays null until the settings response supplies the help page, so a help tap or a successful
     * send before then passes null along.
     */
    private String loginHelp;
    private String privacyHelpUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        ButterKnife.bind(this);
    }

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
        return R.layout.activity_forget_pwd_phone;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().init();
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the settings request while the form is being set up, so it runs while the user
        // types.
        initPrivacyPolicy();

        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field instead of the s argument. Only leading and trailing spaces are
                // trimmed, so inner spaces count: "13800138000" (11) enables the button, while
                // "138 0013 8000" (13) or "1380013800" (10) disables it.
                String phoneNumber = edtCode.getText().toString().trim();
                if (phoneNumber.length() != 11) {
                    btnOk.setEnabled(false);
                    // The disabled and enabled looks differ in both background drawable and text
                    // colour.
                    btnOk.setBackground(getResources().getDrawable(R.drawable.bg_login_button));
                    btnOk.setTextColor(getResources().getColor(R.color.white_33ff));
                } else {
                    btnOk.setEnabled(true);
                    btnOk.setBackground(getResources().getDrawable(R.drawable.jb_btn));
                    btnOk.setTextColor(getResources().getColor(R.color.white_fff8ff));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every space, not only the outer ones, before
                // VerificationUtils.VildateMobile checks the format.
                String phone = edtCode.getText().toString().replace(" ", "");

                if (TextUtils.isEmpty(phone)) {
                    // Empty and malformed numbers only raise a snackbar; no request is sent.
                    ArmsUtils.snackbarText("请输入手机号");
                } else if (!VerificationUtils.VildateMobile(phone)) {
                    ArmsUtils.snackbarText("手机格式不正确");
                } else {
                    // Stays disabled until the request answers so repeated taps cannot send
                    // several codes; both callbacks turn it back on.
                    btnOk.setEnabled(false);
                    RxUtils.loading(commonModel.sendCode(phone, Constant.CODE_TYPE_FORGET_PWD), ForgetpwdPhoneActivity.this)
                            .subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {
                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    disDialogLoding();
                                    btnOk.setEnabled(true);
                                }

                                @Override
                                public void onNext(CodeBean bean) {
                                    disDialogLoding();
                                    btnOk.setEnabled(true);
                                    // The next screen receives the number with spaces removed and
                                    // the current loginHelp, which may still be null.
                                    Intent intent = new Intent(ForgetpwdPhoneActivity.this, ForgetpwdCodeActivity.class);
                                    intent.putExtra("loginHelp", loginHelp);
                                    intent.putExtra("phone", phone);
                                    ArmsUtils.startActivity(intent);
                                    // Finishing here means Back from the next screen skips this
                                    // form.
                                    finish();
                                }
                            });
                }
            }
        });

        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toUserWebView(ForgetpwdPhoneActivity.this, "帮助", loginHelp);
            }
        });
    }

    /**
     * Loads the public settings under the loading dialog and passes a usable result to
     * getPrivateUrl. A null data payload, or a parsed result with no entries, leaves loginHelp
     * unchanged.
     */
    private void initPrivacyPolicy() {
        RxUtils.loading(commonModel.getByTypePublicSetting(), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("用户隐私协议", "onNext:获取失败--- " + t.getMessage());
                        //上报神策--错误的事件
                        Map<String, String> map = new HashMap<String, String>();
                        // The error message is reported under key errorReason with event id A004;
                        // a null message is stored as a null value.
                        map.put("errorReason", t.getMessage());
                        BuryingPointUtils.buryingPoint("A004", map);

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getData() == null) {
                            return;
                        }
                        // The payload arrives AES-encrypted. After decryption it is wrapped in a
                        // {"code":1,"data":...} envelope so JsonUtil can parse it into
                        // PublicSettingBean. Because of that envelope, the code check below passes
                        // whenever parsing succeeds.
                        String data = "{\"code\":1,\"data\":" + AESHelper.decryptString(bean.getData().toString()) + "}";
                        PublicSettingBean publicSettingBean = JsonUtil.parseJSON(data, PublicSettingBean.class);
                        // A missing or empty settings list is only logged.
                        if (publicSettingBean.getCode() == 1 && publicSettingBean.getData() != null && publicSettingBean.getData().size() > 0) {
                            Log.d("用户隐私协议", "onNext:获取成功--- " + publicSettingBean.getMessage());
                            getPrivateUrl(publicSettingBean);
                        } else {
                            Log.d("用户隐私协议", "onNext:获取失败--- " + publicSettingBean.getMessage());
                        }


                    }
                });
    }

    /**
     * 获取链接地址
     *
     * @param publicSettingBean
     */
    private void getPrivateUrl(PublicSettingBean publicSettingBean) {
        // Scans the whole list without stopping, so when several entries have the code
        // forgetPwdHelpPage the last one wins; with none, loginHelp keeps its previous value.
        for (int i = 0; i < publicSettingBean.getData().size(); i++) {
            PublicSettingBean.DataBean dataBean = publicSettingBean.getData().get(i);
            if (dataBean.getCode().equals("forgetPwdHelpPage")) {
                Log.d("登录页面", "forgetPwdHelpPage:" + dataBean.getValue());
                loginHelp = dataBean.getValue();
            }

        }
    }


}
