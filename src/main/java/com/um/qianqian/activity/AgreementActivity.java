package com.um.qianqian.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.PublicSettingBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 用户协议与隐私政策（设置页进入）：地址取自公共配置 userAgreement / privacyPolicy。
 */
public class AgreementActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;

    private String userAgreementUrl;
    private String privacyPolicyUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("用户协议", true);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_user_agreement).setOnClickListener(v -> IntentUtils.toUserWebView(this, "用户协议", userAgreementUrl));
        findViewById(R.id.rl_privacy_policy).setOnClickListener(v -> IntentUtils.toUserWebView(this, "隐私保护政策", privacyPolicyUrl));
        RxUtils.loading(commonModel.getByTypePublicSetting(), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getData() == null) {
                            return;
                        }
                        String data = "{\"code\":1,\"data\":" + AESHelper.decryptString(bean.getData().toString()) + "}";
                        PublicSettingBean settings = JsonUtil.parseJSON(data, PublicSettingBean.class);
                        if (settings == null || settings.getData() == null) {
                            return;
                        }
                        for (PublicSettingBean.DataBean item : settings.getData()) {
                            if ("userAgreement".equals(item.getCode())) {
                                userAgreementUrl = item.getValue();
                            } else if ("privacyPolicy".equals(item.getCode())) {
                                privacyPolicyUrl = item.getValue();
                            }
                        }
                    }
                });
    }
}
