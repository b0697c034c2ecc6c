/*
 * Shows the user's wallet: four balances, links to the per-balance detail lists, a task-center
 * link, a recharge entry and a help page. Each onResume sends two requests through the injected
 * commonModel. loadData fills the balance text views and reports the values to analytics.
 * getPublicSetting decrypts the public settings and stores the help page address in
 * helpQuestionUrl, which the help button opens later. ButterKnife must bind the views in onCreate,
 * and setupActivityComponent must inject commonModel before onResume runs; onClick handles every
 * bound tap.
 */
package com.um.qianqian.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.task.TaskCenterActivity;
import com.um.qianqian.adapter.RankPagerAdapter;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.PayWebViewActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MoneyBean;
import com.um.qianqian.bean.NewMoneyBean;
import com.um.qianqian.bean.NewPayBean;
import com.um.qianqian.bean.PublicSettingBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.MessageDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.mytablayout.TabLayout;
import com.um.qianqian.utils.sensors.BuryingPointUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MoneyActivity extends MyBaseArmActivity {
    /**
     * Minimum gap in milliseconds between two accepted taps on the help button, checked in
     * onClick.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    @BindView(R.id.view_empty_head)
    View viewEmptyHead;
    @BindView(R.id.money_tablayout)
    TabLayout moneyTablayout;
    @BindView(R.id.money_viewpager)
    ViewPager moneyViewpager;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.list1)
    LinearLayout list1;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.list2)
    LinearLayout list2;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.list3)
    LinearLayout list3;
    @BindView(R.id.list4)
    LinearLayout list4;
    @BindView(R.id.xy_money)
    TextView xyMoney;
    @BindView(R.id.nl_money)
    TextView nlMoney;
    @BindView(R.id.cc_money)
    TextView ccMoney;
    @BindView(R.id.rqz_money)
    TextView rqzMoney;
    private int allSign = 0;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private TextView uselessText;
    private RankPagerAdapter mAdapter;
    private MoneyBean mMoneyBean;
    private TextView zuanNum;
    MessageDialog backDialog;
    private TextView zengText;
    private String moneyStr;
    /**
     * Set through the Dagger component built in setupActivityComponent; every request on this
     * screen goes through it.
     */
    @Inject
    CommonModel commonModel;
    /**
     * Time of the last accepted help tap in epoch milliseconds; starting at 0 lets the first tap
     * pass the gap check.
     */
    private long lastClickTime = 0;
    /**
     * Value of the settings entry with code walletFAQHelpPage; null until a getPublicSetting
     * response carrying that entry arrives, and kept across later resumes whose response lacks it.
     */
    private String helpQuestionUrl;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_money;
    }


    /**
     * For a selected tab, inflates a new text view, copies the tab's text into it at size 14 in
     * the highlight colour and installs it as the tab's custom view; for an unselected tab,
     * removes the custom view.
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelect) {
        TextView uselessText = (TextView) LayoutInflater.from(this).inflate(R.layout.hei_title_text_layout, null);
        if (isSelect) {
            uselessText.setSelected(true);
            uselessText.setText(tab.getText());
            uselessText.setTextSize(14);
            uselessText.setTextColor(getResources().getColor(R.color.font_ff3e6d));
            tab.setCustomView(uselessText);
        } else {
            tab.setCustomView(null);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Turns the title bar's right text into the help entry handled by the tv_bar_right case of
        // onClick.
        tvBarRight.setVisibility(View.VISIBLE);
        tvBarRight.setText("常见问题");
    }


    @OnClick({R.id.tv_bar_right, R.id.list1, R.id.btn1, R.id.list2, R.id.btn2, R.id.list3, R.id.list4})
    public void onClick(View view) {
        // All seven ids listed in @OnClick arrive here. list1 to list4 open the detail list with
        // types 1 to 4, and btn1 opens the task center.
        switch (view.getId()) {
            case R.id.tv_bar_right:
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // With lastClickTime at 10000, a tap at 11500 gives 1500, which is not above 2000,
                // so it is ignored and lastClickTime stays 10000; a tap at 12001 gives 2001 and
                // opens the page.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    // helpQuestionUrl can still be null here if the settings response has not
                    // arrived yet.
                    IntentUtils.toUserWebView(this, "常见问题", helpQuestionUrl);
                }
                break;
            case R.id.list1:
                startWalletDetailListActivity(1);
                break;
            case R.id.btn1:
                ArmsUtils.startActivity(TaskCenterActivity.class);
                break;
            case R.id.list2:
                startWalletDetailListActivity(2);
                break;
            case R.id.btn2:
                BuryingPointUtils.buryingPoint("F003");
                // The server's recharge config decides which screen opens, so nothing opens until
                // that response arrives.
                RxUtils.loading(commonModel.getRechargeConfig()).subscribe(new ErrorHandleSubscriber<NewPayBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The loading dialog is dismissed here. The error is then passed on to
                        // the error handler.
                        disDialogLoding();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(NewPayBean bean) {
                        Log.d("杉德支付", new Gson().toJson(bean));

                        // Type 2 opens the recharge web page and type 3 opens NengLiangActivity;
                        // any other value opens nothing.
                        switch (bean.getData().getRechargePageType()) {
                            case 2:
                                Intent intent = new Intent(MoneyActivity.this, PayWebViewActivity.class);
                                // The session token and user id become query parameters; with
                                // token abc and user id 42 the suffix is ?token=abc&userId=42.
                                String depositUrl = "?token=" + LoginSession.getToken2() + "&userId=" + LoginSession.getLoginData().getUserId();
                                intent.putExtra("url", "https://h5.example/#/pages/h5_recharge/index" + depositUrl);
                                intent.putExtra("title", "打赏");
                                startActivity(intent);
                                break;
                            case 3:
                                Intent agentIntent = new Intent(MoneyActivity.this, NengLiangActivity.class);
                                agentIntent.putExtra("chargeType", "打赏");
                                agentIntent.putExtra("activityId", "");
                                ArmsUtils.startActivity(agentIntent);
                                break;
                        }
                    }
                });
                break;
            case R.id.list3:
                startWalletDetailListActivity(3);
                break;
            case R.id.list4:
                startWalletDetailListActivity(4);
                break;
        }
    }

    /**
     * The four balance lists share WalletDetailListActivity and differ only in this int extra.
     */
    private void startWalletDetailListActivity(int type) {
        Intent intent = new Intent(this, WalletDetailListActivity.class);
        intent.putExtra("type", type);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        // Binding runs after super.onCreate and fills the @BindView fields from the window's views
        // through MoneyActivity_ViewBinding, so those fields are usable only after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the balances and the help address refresh after
        // the user returns from the detail, task or recharge screens.
        loadData();
        getPublicSetting();
    }

    private void loadData() {
        //我的钱包
        RxUtils.loading(commonModel.my_wallet(), this).subscribe(new ErrorHandleSubscriber<NewMoneyBean>(mErrorHandler) {
            @Override
            public void onNext(NewMoneyBean bean) {
                Log.d("fdfdfd", new Gson().toJson(bean));
                // Only code 1 updates the screen; any other code leaves the earlier balances on
                // display.
                if (bean.getCode() == 1) {
                    // Concatenating with an empty string turns each value into text whatever its
                    // type, so a null value would show as null.
                    xyMoney.setText("" + bean.getData().getStar());
                    nlMoney.setText("" + bean.getData().getPower());
                    ccMoney.setText("" + bean.getData().getMagnet());
                    rqzMoney.setText("" + bean.getData().getHot());
                    // The same four values go to analytics twice: as strings through the super
                    // properties, and in their own types as ThinkingData user properties.
                    AppLifecyclesImpl.setThinkingSuperProperties("current_stars", bean.getData().getStar() + "");
                    AppLifecyclesImpl.setThinkingSuperProperties("current_energy", bean.getData().getPower() + "");
                    AppLifecyclesImpl.setThinkingSuperProperties("current_magnetic_field", bean.getData().getMagnet() + "");
                    AppLifecyclesImpl.setThinkingSuperProperties("current_popularity_values", bean.getData().getHot() + "");

                    ThinkingDataUtils.setUserProperties("current_stars",bean.getData().getStar());
                    Log.d("当前星愿值", "onNext:当前星愿值---> " + bean.getData().getStar());
                    ThinkingDataUtils.setUserProperties("current_energy", bean.getData().getPower());
                    ThinkingDataUtils.setUserProperties("current_magnetic_field",bean.getData().getMagnet());
                    ThinkingDataUtils.setUserProperties("current_popularity_values",bean.getData().getHot());

                }
            }
        });
    }

    public void getPublicSetting() {
        RxUtils.loading(commonModel.getByTypePublicSetting(), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {


                // A response without data leaves helpQuestionUrl unchanged.
                if (baseBean.getData() == null) {
                    return;
                }


                // the settings payload arrives encrypted and is wrapped into a PublicSettingBean JSON
                String data = AESHelper.decryptString(baseBean.getData().toString());
                // The decrypted text is spliced in as the data value, so it must itself be a JSON
                // list of setting entries: decrypted [{...}] becomes {"code":1,"data":[{...}]}.
                String jsonData = "{\"code\":" + 1 + ",\"data\":" + data + "}";
                PublicSettingBean bean = JsonUtil.parseJSON(jsonData, PublicSettingBean.class);
                // Scans every entry; if walletFAQHelpPage appears more than once, the last match
                // wins.
                for (int i = 0; i < bean.getData().size(); i++) {
                    PublicSettingBean.DataBean bean1 = bean.getData().get(i);
                    if (bean1.getCode().equals("walletFAQHelpPage")) {
                        helpQuestionUrl = bean1.getValue();
                    }
                }

            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a new CommonModule, then injects
        // this activity, which sets commonModel.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }


}
