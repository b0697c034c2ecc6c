/*
 * Final step of password recovery: it reads the phone number, verification code and help-page
 * address from the launching Intent and collects the new password twice. It submits both entries
 * through CommonModel after RSA public-key encryption. Local checks run before the request, which
 * runs under RxUtils.loading. Both callbacks close the loading dialog, and success shows a toast,
 * opens LoginActivity and closes this screen. Two eye icons switch their password fields between
 * masked and plain text through one shared helper, and each icon's selected state records which
 * mode is on.
 */
package com.um.qianqian.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.rsa.RSAUtil;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 找回密码 - 确定密码
 */
public class ForgetpwdConfirmActivity extends MyBaseArmActivity {
    /**
     * Set by ForgetpwdConfirmActivity_MembersInjector when setupActivityComponent calls
     * inject(this); the OK listener dereferences it when tapped.
     */
    @Inject
    CommonModel commonModel;

    @BindView(R.id.txt_phone)
    TextView txtPhone;

    @BindView(R.id.edt_login_pw)
    EditText edtLoginPw;
    @BindView(R.id.edt_login_pw_confirm)
    EditText edtLoginPwConfirm;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.set_psw_help)
    RelativeLayout rlHelp;

    /**
     * An icon's selected state mirrors its field: unselected means the text is masked, selected
     * means it is shown.
     */
    @BindView(R.id.iv_new_pwd_show)
    ImageView mIvNewPswShow;  //新密码显示/隐藏状态
    @BindView(R.id.iv_confirm_pwd_show)
    ImageView mIvConfirmPswShow;  //确认密码显示/隐藏状态

    /**
     * Help-page address taken from the "loginHelp" extra and passed unchanged to the help web
     * view.
     */
    private String privacyHelpUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes the @OnClick handler through
        // ForgetpwdConfirmActivity_ViewBinding.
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
        return R.layout.activity_forget_pwd_confirm;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().init();
        // The OK listener captures phone and code and sends them with the new password; a missing
        // extra leaves the value null.
        String phone = getIntent().getStringExtra("phone");
        String code = getIntent().getStringExtra("code");
        privacyHelpUrl = getIntent().getStringExtra("loginHelp");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries are trimmed, so leading and trailing spaces never count toward the
                // length check and are never submitted.
                String newPwd = edtLoginPw.getText().toString().trim();
                String confirmPwd = edtLoginPwConfirm.getText().toString().trim();

                // Only the first field is tested for emptiness; an empty confirmation is still
                // stopped by the length check below.
                if (TextUtils.isEmpty(newPwd)) {
                    showMessage("密码不能为空");
                    return;
                }

                // Six trimmed characters is the minimum for both fields: "abc12" (5) is rejected
                // and "abc123" (6) passes.
                if (newPwd.length() < 6 || confirmPwd.length() < 6) {
                    showMessage("请输入6位以上的新密码");
                    return;
                }

                //RSA公钥加密密码
                try {
                    // Each password is encrypted separately with the RSA public key, so the
                    // request carries two ciphertexts instead of the typed text.
                    newPwd = RSAUtil.publicEncrypt(newPwd);
                    confirmPwd = RSAUtil.publicEncrypt(confirmPwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String deviceToken = "AndroidID";
                // The subscriber closes the loading dialog itself in both callbacks, and
                // super.onError passes failures on to mErrorHandler.
                RxUtils.loading(commonModel.forgetPwdModifyPwd(phone, code, newPwd, confirmPwd, 2, deviceToken), ForgetpwdConfirmActivity.this)
                        .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                disDialogLoding();
                            }

                            @Override
                            public void onNext(BaseBean bean) {
                                disDialogLoding();
                                showToast("修改成功");
                                // Finishing after starting LoginActivity removes this form from
                                // the back stack, so Back from the login screen does not reopen
                                // it.
                                ArmsUtils.startActivity(LoginActivity.class);
                                finish();
                            }
                        });
            }
        });

        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toUserWebView(ForgetpwdConfirmActivity.this, "帮助", privacyHelpUrl);
            }
        });


    }

    /**
     * Both eye icons share this handler; the clicked view's id chooses which icon and field pair
     * goes to switchPswShowState.
     */
    @OnClick({R.id.iv_new_pwd_show, R.id.iv_confirm_pwd_show})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_new_pwd_show:  //新密码显示/隐藏密码
                switchPswShowState(mIvNewPswShow, edtLoginPw);
                break;
            case R.id.iv_confirm_pwd_show:  //确认密码显示/隐藏密码
                switchPswShowState(mIvConfirmPswShow, edtLoginPwConfirm);
                break;
            default:
                break;
        }
    }

    /**
     * 密码隐藏显示
     *
     * @param ivState     显示或隐藏按钮
     * @param editContent 密码内容
     */
    private void switchPswShowState(ImageView ivState, EditText editContent) {
        //未选中时显示密码，选中时隐藏密码
        if (!ivState.isSelected()) {
            editContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // The selected state flips after the input type is chosen, so the next tap takes the other
        // branch and the icon stays in step with the field.
        ivState.setSelected(!ivState.isSelected());
        Editable etable = editContent.getText();
        // Places the cursor after the last character once the input type has changed; for an
        // 8-character entry the selection goes to index 8.
        Selection.setSelection(etable, etable.length());
    }
}
