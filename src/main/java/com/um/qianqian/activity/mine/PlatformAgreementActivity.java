/*
 * Shows the platform's agreement documents in a vertical list. initData first attaches an empty
 * adapter, then loadPlatformAgreementData fetches the public settings through the injected
 * commonModel. The response's data is decrypted with AESHelper, wrapped in a JSON envelope and
 * parsed as PublicSettingBean. Only entries with one of five agreement codes are kept, in the
 * order the server sent them. Tapping the toolbar back icon closes the activity.
 */
package com.um.qianqian.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.adapter.AgreementAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.PublicSettingBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

//平台协议
public class PlatformAgreementActivity extends MyBaseArmActivity{

    @BindView(R.id.rv_platform_agreement)
    RecyclerView mRvPlatformAgreement;

    private AgreementAdapter mPlatformAgreementAdapter;
    /**
     * Entries that passed the code filter. Each successful response adds to this list without
     * clearing it first.
     */
    private List<PublicSettingBean.DataBean> agreementBeanList=new ArrayList<>();

    /**
     * Set through PlatformAgreementActivity_MembersInjector when setupActivityComponent runs the
     * component's inject.
     */
    @Inject
    CommonModel commonModel;

    @OnClick( { R.id.iv_back_tool_bar})
    public void onClickGo(View view) {
        if (view.getId() == R.id.iv_back_tool_bar) {//返回
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mClassName = this.getClass().getName();
        // Keeps only the simple class name. For example,
        // "com.um.qianqian.activity.mine.PlatformAgreementActivity" becomes
        // "PlatformAgreementActivity", and this is then used as the ImmersionBar tag.
        mClassName = mClassName.substring(mClassName.lastIndexOf(".")+1);
        // The bars are transparent with dark status bar text. autoStatusBarDarkModeEnable lets
        // ImmersionBar adjust the text shade from the bar colour, using 0.8 as its alpha.
        ImmersionBar.with(this)
                .transparentBar()//透明状态栏和透明导航栏
                .statusBarColor(R.color.translant)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black_font_color)
                .autoStatusBarDarkModeEnable(true, 0.8f)
                .addTag(mClassName)
                .init();
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarTitle("平台协议",true);
    }

    /**
     * The adapter starts with no rows, and onNext fills it later.
     */
    private void initAdapter(){
        mPlatformAgreementAdapter=new AgreementAdapter();

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvPlatformAgreement.setLayoutManager(linearLayoutManager);
        mRvPlatformAgreement.setAdapter(mPlatformAgreementAdapter);


    }

    private void loadPlatformAgreementData(){
        // Errors go to mErrorHandler through ErrorHandleSubscriber's onError, so onNext only
        // handles successful responses.
        RxUtils.loading(commonModel.getByTypePublicSetting(),this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // With no data, the adapter keeps its empty list.
                        if (baseBean.getData()==null){
                            return;
                        }
                        PublicSettingBean jsonBean;
                        // The decrypted text is only the inner data value, a JSON array, so it is
                        // wrapped to form a full object. For example, "[{...}]" becomes
                        // {"code":1,"data":[{...}]}, which PublicSettingBean can parse.
                        String startStr = "{\"code\":1,\"data\":";//解密最外层data里的json
                        String endStr = "}";//解密最外层data里的json
                        String aesDecryptDynamicDetail = AESHelper.decryptString(baseBean.getData().toString());
                        jsonBean = JsonUtil.parseJSON(startStr + aesDecryptDynamicDetail + endStr, PublicSettingBean.class);
                        // Goes through the entries in server order, so the list keeps that order.
                        for (int i = 0; i <jsonBean.getData().size() ; i++) {
                            PublicSettingBean.DataBean data = jsonBean.getData().get(i);
                            // Five codes are accepted: userAgreement, userNormativeAgreement,
                            // privacyPolicy, rechargeAgreement and signingServiceAgreement.
                            // Entries with any other code are skipped.
                            if (data.getCode().equals("userAgreement")){
                                agreementBeanList.add(data);
                            }else if (data.getCode().equals("userNormativeAgreement")){
                                agreementBeanList.add(data);
                            }else if (data.getCode().equals("privacyPolicy")){
                                agreementBeanList.add(data);
                            }else if (data.getCode().equals("rechargeAgreement")){
                                agreementBeanList.add(data);
                            }else if (data.getCode().equals("signingServiceAgreement")){
                                agreementBeanList.add(data);
                            }

                        }

                        // Passes the filtered list to the adapter, which replaces the empty rows
                        // from initAdapter.
                        mPlatformAgreementAdapter.setNewData(agreementBeanList);

                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Running inject here fills commonModel, which loadPlatformAgreementData uses.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_platform_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化适配器
        initAdapter();
        //加载平台协议数据
        loadPlatformAgreementData();
    }
}
