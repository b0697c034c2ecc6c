/*
 * Shows the outcome of identity verification. On start it draws the success or failure box from
 * the status cached under real_name_status in SPUtils, then fetches the card info. A code-1 reply
 * overwrites that cache with the server status, redraws the boxes, fills in the masked name and ID
 * number and sets a birthday user property. A separate settings request supplies the URL for the
 * right-title link. The submit button reopens SfbdActivity for another attempt.
 */
package com.um.qianqian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.GetUserCardInfoBean;
import com.um.qianqian.bean.PublicSettingBean;
import com.um.qianqian.bean.UserRealNameBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ThinkingDataUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SfbdStatusActivity extends MyBaseArmActivity {


    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.tv_real_name_status)
    TextView tvRealNameStatus;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.fail_box)
    LinearLayout failBox;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.card_id)
    TextView cardId;
    @BindView(R.id.success_box)
    LinearLayout successBox;

    @Inject
    CommonModel commonModel;

    /**
     * URL of the attention page, from the idCardAttentionItem setting; it is null until
     * getPublicSettingData delivers.
     */
    private String mStrUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Uses R.layout.ac, which has to contain every view bound here or binding fails.
        return R.layout.ac;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The right title acts as the FAQ link and opens mStrUrl under the attention-item title,
        // using the value held at click time.
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("常见问题");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //身份认证注意事项
                IntentUtils.toUserWebView(SfbdStatusActivity.this,"身份认证注意事项",mStrUrl);

            }
        });
        // Shows the cached status first, before the server reply replaces it.
        loadRealNameInfo();
        //获取用户信息
        getUserCardInfo();
        getPublicSettingData();
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Opens the input form again for a new attempt and closes this page, so it does
                // not stay beneath the form.
                startActivity(new Intent(SfbdStatusActivity.this, SfbdActivity.class));
                finish();
                break;
        }
    }

    private void getUserCardInfo() {

        RxUtils.loading(commonModel.getUserCardInfo(), this)
                .subscribe(new ErrorHandleSubscriber<GetUserCardInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(final GetUserCardInfoBean bean) {
                        // Only code-1 replies are used; the server status is cached, then
                        // loadRealNameInfo redraws the boxes from that cache.
                        if (bean.getCode() != 1) {
                            return;
                        }
                        saveRealNameInfo(bean.getData().getStatus());
                        loadRealNameInfo();
                        String strName = bean.getData().getName();
                        StringBuffer stringBuffer = new StringBuffer();
                        // Masks the name: two characters or fewer become a star plus everything
                        // after the first character ('ab' gives '*b', 'a' gives '*'); longer names
                        // keep only the first and last character around one star ('abcd' gives
                        // 'a*d').
                        if (strName !=null && strName.length()>0) {
                            if (strName.length() <= 2) {
                                stringBuffer.append("*");
                                stringBuffer.append(strName.substring(1));
                            } else {
                                stringBuffer.append(strName.charAt(0));
                                stringBuffer.append("*");
                                stringBuffer.append(strName.substring(strName.length() - 1));
                            }
                        }

                        name.setText(stringBuffer);

                        StringBuffer userIDStr = new StringBuffer();
                        String userIDNO = bean.getData().getIdno();
                        // Masks the ID as its first four characters, four stars and its last three
                        // characters, so an 18-character number shows as 11 characters.
                        if (userIDNO !=null && userIDNO.length()>0) {
                            userIDStr.append(userIDNO.substring(0, 4));
                            userIDStr.append("****");
                            if (userIDNO != null)
                                userIDStr.append(userIDNO.substring(userIDNO.length() - 3));
                            cardId.setText(userIDStr);
                            //显示本地保存的实名认证状态
                            loadRealNameInfo();
                            // Sends characters 6 to 13 of the ID, joined into one string, as the
                            // birthday user property.
                            ThinkingDataUtils.setUserProperties("birthday",userIDNO.substring(6,10) +userIDNO.substring(10,12) +userIDNO.substring(12,14));

                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void loadRealNameInfo() {
        // Reads the value cached by saveRealNameInfo here, or by SfbdActivity after a successful
        // submission.
        int status = SPUtils.getInstance().getInt("real_name_status");
        // 3 shows the success box; 1 shows the fail box with text from
        // UserRealNameBean.getRealNameString; any other value shows the fixed failure text.
        if (status == 3) {
            failBox.setVisibility(View.GONE);
            successBox.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            failBox.setVisibility(View.VISIBLE);
            successBox.setVisibility(View.GONE);
            tvRealNameStatus.setText(UserRealNameBean.getRealNameString(status));
        } else {
            //失败状态

            failBox.setVisibility(View.VISIBLE);
            successBox.setVisibility(View.GONE);
            tvRealNameStatus.setText("身份认证失败");
        }
    }

    private void saveRealNameInfo(int status) {
        // Overwrites the cache with the server status, so a 3 written by SfbdActivity is replaced
        // by whatever the server now reports.
        SPUtils.getInstance().put("real_name_status", status);

    }
    //获取后台配置的注意事项页面地址
    public void getPublicSettingData() {
        RxUtils.loading(commonModel.getByTypePublicSetting(), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(final BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        PublicSettingBean publicSettingBean = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", PublicSettingBean.class);
                        // Skips null or empty data; among several idCardAttentionItem entries, the
                        // last one wins.
                        if (publicSettingBean.getData() !=null && publicSettingBean.getData().size()>0) {
                            for (int i = 0; i < publicSettingBean.getData().size(); i++) {
                                PublicSettingBean.DataBean dataBean = publicSettingBean.getData().get(i);
                                if (dataBean.getCode().equals("idCardAttentionItem")) {
                                    mStrUrl = dataBean.getValue();
                                }
                            }
                        }
                    }
                });

    }


}
