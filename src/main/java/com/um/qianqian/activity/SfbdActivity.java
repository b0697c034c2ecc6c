/*
 * Collects a real name and ID card number and submits them for identity verification, but only
 * once the user has ticked the agreement row. On start it attaches watchers that enable the submit
 * button only while both fields hold text. It also asks the server for the current card status and
 * loads configured URLs for the FAQ and agreement links. If the server already reports status 3,
 * it saves that into the login data, closes itself and opens SfbdStatusActivity instead. A code-1
 * submission reply caches status 3 in SPUtils, returns RESULT_OK to the caller and closes, and
 * submission results and errors are tracked through ThinkingDataUtils.
 */
package com.um.qianqian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.GetUserCardInfoBean;
import com.um.qianqian.bean.GetUserCardInfoEntity;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.PublicSettingBean;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SfbdActivity extends MyBaseArmActivity {
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.cardid)
    EditText cardid;
    @BindView(R.id.rl_agreement)
    RelativeLayout mRlAgreement;

    /**
     * Filled by setupActivityComponent through DaggerCommonComponent; every request below goes
     * through it, so it has to be injected before initData runs.
     */
    @Inject
    CommonModel commonModel;

    /**
     * URL of the card attention page, taken from the idCardAttentionItem setting; it stays null
     * until getPublicSettingData delivers, and the right-title link passes whatever it holds at
     * click time.
     */
    private String mCardAttentionUrl;
    /**
     * URL of the user conduct agreement, taken from the userNormativeAgreement setting, with the
     * same null-until-loaded behaviour.
     */
    private String mStrAgreementUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        // Binds the annotated views and the click handler after the base onCreate, so name,
        // cardid, submit and mRlAgreement are set only from here on.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a component from the app component and a fresh CommonModule, and injects
        // commonModel.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sfbd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both fields get the same watcher logic so that editing either one re-evaluates the pair:
        // the button becomes jb_btn and enabled only when name and cardid both hold at least one
        // character, otherwise bg24 and disabled.
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty edited field goes straight to the disabled state; otherwise both
                // lengths are checked, so name 'x' with an empty cardid still disables the button.
                if (s.length() != 0) {
                    if (name.getText().length() > 0 && cardid.getText().length() > 0) {
                        submit.setBackgroundResource(R.drawable.jb_btn);
                        submit.setEnabled(true);
                    } else {
                        submit.setBackgroundResource(R.drawable.bg24);
                        submit.setEnabled(false);
                    }
                } else {
                    submit.setBackgroundResource(R.drawable.bg24);
                    submit.setEnabled(false);
                }
            }
        });
        // Mirror of the name watcher; without it, typing only in cardid would never re-enable the
        // button.
        cardid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() != 0) {
                    if (name.getText().length() > 0 && cardid.getText().length() > 0) {
                        submit.setBackgroundResource(R.drawable.jb_btn);
                        submit.setEnabled(true);
                    } else {
                        submit.setBackgroundResource(R.drawable.bg24);
                        submit.setEnabled(false);
                    }
                } else {
                    submit.setBackgroundResource(R.drawable.bg24);
                    submit.setEnabled(false);
                }
            }
        });
        // Both requests start here; the status check may close this screen before the settings
        // reply arrives.
        getUserCardInfo();
        getPublicSettingData();
    }
    @OnClick({R.id.submit, R.id.tv_sfbd_right_title, R.id.tv_service_agreement, R.id.rl_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The agreement row's selected state is the consent flag toggled in the
                // rl_agreement case; without it nothing is sent, and a toast asks the user to read
                // the conduct agreement first.
                if (!mRlAgreement.isSelected()) {
                    ToastUtil.showToast(this, "请先阅读用户行为规范协议");
                    return;
                }
                // Checks the raw text for emptiness, then sends trimmed copies of both fields in a
                // GetUserCardInfoEntity.
                if (!name.getText().toString().equals("") && !cardid.getText().toString().equals("")) {
                    RxUtils.loading(commonModel.userCardInfo(new GetUserCardInfoEntity(name.getText().toString().trim(), cardid.getText().toString().trim())), this)
                            .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                                @Override
                                public void onNext(final BaseBean baseBean) {
                                    // A reply without data ends here with no tracking event, and
                                    // the screen stays open.
                                    if (baseBean.getData() == null) {
                                        return;
                                    }

                                    CodeBean codeBean;
                                    // The data field is decrypted with AESHelper and spliced in as
                                    // the data member of a JSON wrapper whose code is fixed at 1,
                                    // then parsed into a CodeBean.
                                    codeBean = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", CodeBean.class);

                                    boolean isSuccess = false;

                                    // On code 1, status 3 is cached under real_name_status, the
                                    // key SfbdStatusActivity reads to pick its success view, and
                                    // RESULT_OK with an empty Intent goes back to the caller.
                                    if (codeBean.getCode() == 1) {
                                        //将实名认证状态存到本地
                                        SPUtils.getInstance().put("real_name_status", 3);

                                        isSuccess = true;
                                        showToast("身份认证成功");
                                        Intent intent = new Intent();
                                        setResult(Activity.RESULT_OK, intent);
                                    } else {
                                        isSuccess = false;

                                    }

                                    //数据统计
                                    ThinkingDataUtils.thinkingTraceRealName("real_name", "is_success", isSuccess, codeBean.getMsg());

                                    // Closes the screen on both branches once data was present, so
                                    // a failed check also leaves this page.
                                    finish();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // Lets the base ErrorHandleSubscriber route the error to
                                    // mErrorHandler, then tracks the failure with the throwable's
                                    // message; the screen stays open.
                                    super.onError(t);
                                    //数据统计
                                    ThinkingDataUtils.thinkingTraceRealName("real_name", "is_success", false, t.getMessage());
                                }
                            });

                }
                break;
            case R.id.tv_sfbd_right_title:
                // Logs the URL and passes it to IntentUtils.toUserWebView under the FAQ title;
                // before getPublicSettingData has delivered, the value is still null.
                Log.d("身份认证", "onClick:mCardAttentionUrl-- " + mCardAttentionUrl);
                IntentUtils.toUserWebView(this, "常见问题", mCardAttentionUrl);
                break;
            case R.id.tv_service_agreement:

                IntentUtils.toUserWebView(this, "用户行为规范协议", mStrAgreementUrl);
                break;
            case R.id.rl_agreement:
                // Flips the selected state on each tap; this state is the only consent flag the
                // submit case checks.
                if (mRlAgreement.isSelected()){
                    mRlAgreement.setSelected(false);
                }else {
                    mRlAgreement.setSelected(true);
                }
                break;
        }
    }

    private void getUserCardInfo() {

        // Fetches the stored card status; any reply whose code is not 1 is ignored.
        RxUtils.loading(commonModel.getUserCardInfo(), this)
                .subscribe(new ErrorHandleSubscriber<GetUserCardInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(final GetUserCardInfoBean bean) {
                        if (bean.getCode() != 1) {
                            return;
                        }
                        saveRealNameInfo(bean.getData().getStatus());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Writes the status into the current LoginData as is_idcard and saves it; status 3 counts as
     * already verified, so this form closes and SfbdStatusActivity opens in its place.
     */
    private void saveRealNameInfo(int status) {
        LoginData loginData = LoginSession.getLoginData();
        loginData.setIs_idcard(status);
        loginData.save();

        if (status == 3) {
            //如果是已认证，则返回上个页面
            finish();
            //再进入进来就是已完成的状态
            startActivity(new Intent(SfbdActivity.this, SfbdStatusActivity.class));
        }

    }

    //获取后台配置的页面地址
    public void getPublicSettingData() {
        // Loads the configured settings; the encrypted data is decrypted and wrapped as in the
        // submit reply, then parsed as a PublicSettingBean.
        RxUtils.loading(commonModel.getByTypePublicSetting(), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(final BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        PublicSettingBean publicSettingBean = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", PublicSettingBean.class);

                        // Scans every entry; a later entry with the same code overwrites an
                        // earlier one, and codes other than the two URL keys leave both fields
                        // untouched.
                        for (int i = 0; i < publicSettingBean.getData().size(); i++) {
                            PublicSettingBean.DataBean dataBean = publicSettingBean.getData().get(i);
                            if (dataBean.getCode().equals("idCardFAQHelpPage")) {
                            } else if (dataBean.getCode().equals("idCardAttentionItem")) {
                                mCardAttentionUrl = dataBean.getValue();
                            }else if (dataBean.getCode().equals("userNormativeAgreement")){
                                mStrAgreementUrl = dataBean.getValue();
                            }
                        }
                    }
                });

    }


}
