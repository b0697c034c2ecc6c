/*
 * Shows a help and feedback screen with rows for policy documents and a feedback entry. initData
 * requests the public settings through the injected CommonModel. The reply is decrypted and
 * parsed, and each recognised setting code is copied into a string field. Row clicks then either
 * open a web view with one of those strings, start PlatformAgreementActivity, or pass the QQ group
 * and customer-service values to HelpFeedBackActivity. The fields stay null until the request
 * succeeds, so a row tapped earlier passes null along.
 */
package com.um.qianqian.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.HelpFeedBackActivity;
import com.um.qianqian.activity.mine.PlatformAgreementActivity;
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

public class HelpAndFanKuiActivity extends MyBaseArmActivity {


    /**
     * getPublicSetting fills each of these strings from the setting whose code matches; all of
     * them are null before then.
     */
    private String mStrYhxy;   //用户协议
    private String mStrGrfj;    //个人房间使用协议
    private String mStrGrfw;    //个人房间管理规范
    private String mStrLts;     //聊天室管理规范
    private String mStrYsbh;    //隐私保护政策
    private String mStrGrxx;    //个人信息收集清单
    private String mStrDsf;     //第三方信息数据共享
    /**
     * Set from the qqGroupNum and customService settings and forwarded as intent extras to the
     * feedback screen.
     */
    private String qqGroupNum;
    private String customService;


    /**
     * Assigned through DaggerCommonComponent in setupActivityComponent. getPublicSetting
     * dereferences it, so injection must happen before that request is made.
     */
    @Inject
    CommonModel commonModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the navigation bar colour to white for this screen.
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .init();
        // Binding searches the window for every clickable row id and throws if one is absent, so
        // the layout must already be in place at this point.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent plus a new CommonModule, then
        // injects commonModel into this activity.
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout for this screen; it must contain every row id listed on onClick.
        return R.layout.activity_help_and_fan_kui;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("帮助与反馈");
        // Starts the settings request. Until its reply arrives, the document strings and contact
        // values below stay null.
        getPublicSetting();
    }

    /**
     * One handler serves all eight rows. The switch picks the action from the clicked view's id,
     * and an id not listed does nothing.
     */
    @OnClick({R.id.rlt_lts, R.id.rlt_dsf, R.id.rlt_grxx, R.id.rlt_yhxy, R.id.rlt_ysbh, R.id.rlt_grfj, R.id.rlt_grfw, R.id.rlt_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_lts:
                IntentUtils.toUserWebView(this, "聊天室管理规范", mStrLts);
                break;
            case R.id.rlt_dsf:
                IntentUtils.toUserWebView(this, "第三方信息数据共享", mStrDsf);
                break;
            case R.id.rlt_grxx:
                IntentUtils.toUserWebView(this, "个人信息收集清单", mStrGrxx);
                break;
            // The user agreement row opens PlatformAgreementActivity rather than a web view with a
            // fetched string.
            case R.id.rlt_yhxy:
                ArmsUtils.startActivity(PlatformAgreementActivity.class);
                break;
            case R.id.rlt_ysbh:
                IntentUtils.toUserWebView(this, "隐私保护政策", mStrYsbh);
                break;
            case R.id.rlt_grfj:
                IntentUtils.toUserWebView(this, "个人房间使用协议", mStrGrfj);
                break;
            case R.id.rlt_grfw:
                IntentUtils.toUserWebView(this, "个人房间管理规范", mStrGrfw);
                break;
            case R.id.rlt_feedback:

                // Passes the two fetched values under the keys help_qq_group and
                // help_custom_service. Both are null if the settings reply has not yet been
                // processed.
                Intent feedback = new Intent(this, HelpFeedBackActivity.class);
                feedback.putExtra("help_qq_group", qqGroupNum);
                feedback.putExtra("help_custom_service", customService);
                ArmsUtils.startActivity(feedback);

                break;
        }
    }

    public void getPublicSetting() {
        // RxUtils.loading wraps the request together with this activity. ErrorHandleSubscriber
        // routes failures to mErrorHandler, so onNext only handles successful emissions.
        RxUtils.loading(commonModel.getByTypePublicSetting(), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A reply with no data is ignored, and every field keeps its previous
                        // value.
                        if (baseBean.getData() == null) return;
                        // The data arrives encrypted, so its string form is decrypted with
                        // AESHelper before parsing.
                        String dataString = AESHelper.decryptString(baseBean.getData().toString());
                        // Wraps the decrypted payload to match PublicSettingBean's shape. For
                        // example, a decrypted list [{...},{...}] becomes
                        // {'code':1,'data':[{...},{...}]}, whose data element is the settings list
                        // walked below.
                        dataString = "{\"code\":1,\"data\":" + dataString + "}";
                        PublicSettingBean bean = JsonUtil.parseJSON(dataString, PublicSettingBean.class);


                        // Each entry is matched by its code, and codes not listed are skipped. If
                        // a code appears twice, the later entry's value wins because it overwrites
                        // the field.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            PublicSettingBean.DataBean dataBean = bean.getData().get(i);
                            if (dataBean.getCode().equals("userAgreement")) {
                                mStrYhxy = dataBean.getValue();
                            } else if (dataBean.getCode().equals("privacyPolicy")) {
                                mStrYsbh = dataBean.getValue();
                            } else if (dataBean.getCode().equals("informationCollectionList")) {
                                mStrGrxx = dataBean.getValue();
                            } else if (dataBean.getCode().equals("thirdDataSharing")) {
                                mStrDsf = dataBean.getValue();
                            } else if (dataBean.getCode().equals("roomUseAgreement")) {
                                mStrGrfj = dataBean.getValue();
                            } else if (dataBean.getCode().equals("chatRoomManagementSpec")) {
                                mStrLts = dataBean.getValue();
                            } else if (dataBean.getCode().equals("roomManagementSpec")) {
                                mStrGrfw = dataBean.getValue();
                            } else if (dataBean.getCode().equals("qqGroupNum")) {
                                qqGroupNum = dataBean.getValue();
                            } else if (dataBean.getCode().equals("customService")) {
                                customService = dataBean.getValue();
                            }

                        }
                    }
                });

    }
}
