/*
 * Launch screen that gates entry on privacy consent. On creation it resets the stored room-start
 * flag and chat-history keys; initData then requests encrypted public settings to learn the
 * document URLs and, on first run, shows a privacy dialog. Consent is kept in the shared
 * preference isOpenPrivacyDialog. Once it is set, later launches read any shareRoomId from a VIEW
 * deep link and, unless an emulator is detected, go straight to LoginActivity. Agreeing in the
 * policy dialog or in the follow-up confirmation stores consent, starts the analytics SDKs and
 * takes the same route; declining the confirmation exits the process.
 */
package com.um.qianqian.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BannerBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.InitInfoBean;
import com.um.qianqian.bean.PublicSettingBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.PrivacyPolicyDialog;
import com.um.qianqian.dialog.QueryDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.ActivityTaskManager;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RunningInEmulatorManager;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 启动页
 */
public class LunchActivity extends MyBaseArmActivity {

    /**
     * Filled by Dagger in setupActivityComponent; every request method in this class calls it.
     */
    @Inject
    CommonModel commonModel;

    /**
     * Kept in a field so the click listener created alongside it can dismiss it.
     */
    QueryDialog backDialog;

    @BindView(R.id.banner_launch)
    Banner banner;

    private BannerImageAdapter bannerImageAdapter;

    @BindView(R.id.tv_launch_timer)
    TextView mTvTimerCount;
    /**
     * Room id from a share link, empty when there is none and reset to empty each time
     * getRoomIdOnShare reads it; Uri.getQueryParameter returns null when the link lacks the
     * parameter.
     */
    private String RoomIDOnShare = "";
    private List<String> imgurls = new ArrayList<>();
    /**
     * Number of banner images, set in initBanner and used to size the countdown at three seconds
     * per image.
     */
    private int imgCounts = 0;
    private CountDownTimer countTimeUtils;
    /**
     * Filled from the public-settings response and opened by the dialog's detail links, so they
     * stay null until that response arrives or if it lacks the matching codes.
     */
    private String userAgreementUrl, privacyPolicyUrl, informationCollectionUrl;


    @Override
    protected void onCreate(@Nullable final Bundle bundle) {
        // Reset on every launch, ahead of super.onCreate.
        SPUtils.getInstance().put("isRoomStart", false); //保存是否开播状态

        super.onCreate(bundle);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);

        //启动页清除历史记录
        SPUtils.getInstance().remove("historyMsg");
        SPUtils.getInstance().remove("historyMsg1");

    }

    /**
     * Reads shareRoomId only when the launching intent is ACTION_VIEW with a data URI; any other
     * launch leaves RoomIDOnShare unchanged.
     */
    private void H5OpenApp() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                RoomIDOnShare = uri.getQueryParameter("shareRoomId");
            }
        }
    }

    /**
     * Hands out the pending shared room id once: the field is cleared, so a second call returns ""
     * until H5OpenApp sets it again.
     */
    public String getRoomIdOnShare() {
        String RoomId = RoomIDOnShare;
        RoomIDOnShare = "";
        System.out.println(RoomId);
        return RoomId;
    }

    /**
     * Layout id handed to the base class; onCreate also sets the same layout itself.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_launch;
    }

    /**
     * initPrivacyPolicy dereferences commonModel, so this injection has to have happened before
     * initData runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        /*
         * 如果本 Activity 不是任务栈的根, 且是从桌面图标启动的, 直接结束
         * */
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            //检查该活动的原始动作是否是 "android.intent.action.MAIN"。
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                // Finishing here stops a second launcher start from replaying the splash flow on
                // top of a task that already exists.
                finish();
                return;
            }
        }
        init();
    }

    /**
     * Starts the asynchronous settings request and shows the consent dialog at once, so the dialog
     * can appear before the document URLs are known.
     */
    private void init() {
        initPrivacyPolicy();
        initPrivacyDialog();
    }

    /**
     * Binds imgurls to the banner, loading each image with Glide. The first call builds the
     * adapter, starts auto-looping and starts the countdown; later calls only refresh the data.
     * With 2 images the label reads 7S and the timer runs 6000 ms.
     */
    private void initBanner() {
        imgCounts = imgurls.size();
        if (bannerImageAdapter == null) {
            bannerImageAdapter = new BannerImageAdapter<String>(imgurls) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(data)
                            .fitCenter()
                            .into(holder.imageView);
                }
            };

            banner.setAdapter(bannerImageAdapter)
                    .setIndicator(new CircleIndicator(this))
                    .setIndicatorGravity(1)
                    .isAutoLoop(true)
                    .setOnBannerListener((data, position) -> {
                    })
                    .start();

            //启动延时页面时长
            mTvTimerCount.setText((imgCounts * 3 + 1) + "S");
            // The label shows one second more than the timer length, so 0 images give "1S" and a
            // zero-length timer that finishes at once.
            initCountTimer(imgCounts * 3000);
        } else {
            bannerImageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Counts down time ms in one-second ticks and shows the whole seconds left, then opens
     * LoginActivity and finishes; onDestroy cancels it.
     */
    private void initCountTimer(int time) {
        countTimeUtils = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millUnitFortUne) {
                // Integer division truncates, so 5999 ms remaining shows as 5S.
                int SecondsUntilFinished = (int) (millUnitFortUne / 1000);
                if (mTvTimerCount != null)
                    mTvTimerCount.setText(SecondsUntilFinished + "S");
            }

            @Override
            public void onFinish() {
                ArmsUtils.startActivity(LoginActivity.class);

                finish();
            }
        }.start();
    }


    /**
     * Registers this activity with ActivityTaskManager after the default back handling; onDestroy
     * removes it again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityTaskManager.getInstance().put(this);
    }

    /**
     * The close button skips the rest of the splash; the countdown, if one was started, is
     * cancelled in onDestroy once finish completes.
     */
    @OnClick({R.id.iv_launch_close})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_launch_close:
                ArmsUtils.startActivity(LoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Logs the default tab only when the response code is 1; errors go to mErrorHandler.
     */
    private void initInfo() {
        RxUtils.loading(commonModel.initInfo(), this)
                .subscribe(new ErrorHandleSubscriber<InitInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(InitInfoBean initInfoBean) {
                        if (initInfoBean.getCode() == 1) {
                            Log.d("tab初始值", initInfoBean.getData().getDefaultTabView() + "");
                        }
                    }
                });
    }

    /**
     * Requests public settings whose data is AES-encrypted JSON. On failure it sends an A004 event
     * carrying the error message, in addition to the default error handling.
     */
    private void initPrivacyPolicy() {
        RxUtils.loading(commonModel.getByTypePublicSetting(), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Map<String, String> eventMap = new HashMap<>();
                        eventMap.put("errorReason", t.getMessage());
                        BuryingPointUtils.buryingPoint("A004", eventMap);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }

                        // The decrypted array is wrapped as {"code":1,"data":...} so it parses as
                        // a PublicSettingBean, which means the code check below passes for any
                        // successful parse.
                        PublicSettingBean publicSettingBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", PublicSettingBean.class);

                        if (publicSettingBean.getCode() == 1) {
                            if (publicSettingBean.getData() != null && publicSettingBean.getData().size() > 0) {
                                getPrivateUrl(publicSettingBean);
                            }
                        }
                    }
                });
    }

    /**
     * Matches each setting by its code. userAgreement and privacyPolicy keep their old URL when
     * the value is empty, while informationCollectionList takes its value as is, even an empty
     * one. A later entry with the same code overwrites an earlier one.
     */
    private void getPrivateUrl(PublicSettingBean publicSettingBeans) {

        for (int i = 0; i < publicSettingBeans.getData().size(); i++) {
            String code = publicSettingBeans.getData().get(i).getCode();
            if (code.equals("userAgreement")) {
                if (!TextUtils.isEmpty(publicSettingBeans.getData().get(i).getValue())) {
                    userAgreementUrl = publicSettingBeans.getData().get(i).getValue();
                }
            } else if (code.equals("privacyPolicy")) {
                if (!TextUtils.isEmpty(publicSettingBeans.getData().get(i).getValue())) {
                    privacyPolicyUrl = publicSettingBeans.getData().get(i).getValue();
                }
            } else if (code.equals("informationCollectionList")) {
                informationCollectionUrl = publicSettingBeans.getData().get(i).getValue();
            }
        }
    }

    public void loadBanner() {
        // Requests carousel data of type "1" and logs the response as JSON.
        RxUtils.loading(commonModel.origami_carousel("1"), this)
                .subscribe(new ErrorHandleSubscriber<BannerBean>(mErrorHandler) {
                    @Override
                    public void onNext(BannerBean data) {
                        Log.d("轮播图", new Gson().toJson(data));

                        List<String> imgurls = new ArrayList<>();
                    }
                });
    }

    /**
     * Records the device activation event, stamped with TimeUtil.getTime().
     */
    private void initThinkingDataLaunch() {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("device_activate_time", TimeUtil.getTime());
        ThinkingDataUtils.thinkingDataTrack("device_activiate", eventMap);
    }

    private void initPrivacyDialog() {
        // Once agreement is stored, later launches skip the dialog. On that path initSDK() is
        // not called from this class.
        boolean aBoolean = (boolean) SharedPreferencesUtils.getParam(LunchActivity.this, "isOpenPrivacyDialog", false);

        // Consent was given earlier, so this reads any share link and then runs the emulator
        // check, which is what moves on to login.
        if (aBoolean) {
            //处理app分享网页的
            H5OpenApp();
            isInEmulator();
            return;
        }

        PrivacyPolicyDialog homePrivacyPolicyDialog = new PrivacyPolicyDialog(this);
        homePrivacyPolicyDialog.setPolicyListener(new PrivacyPolicyDialog.PolicyListener() {
            @Override
            public void onPolicyAgree() {
                SharedPreferencesUtils.setParam(LunchActivity.this, "isOpenPrivacyDialog", true);
                homePrivacyPolicyDialog.dismiss();

                // isInEmulator may start LoginActivity and call finish, but finish does not return
                // from this callback, so SDK setup below still runs.
                isInEmulator();

                initSDK();
                //处理app分享网页的
                H5OpenApp();
                AppLifecyclesImpl.initSDK(getApplication());
            }

            @Override
            public void onPolicyCancel() {
                // Cancelling does not exit yet; the confirmation dialog gives a second chance to
                // agree.
                homePrivacyPolicyDialog.dismiss();
                intQueryDialog();
            }

            @Override
            public void onPrivacyPolicyDetail(int type) {
                // type 1 opens the privacy policy and 2 the information collection list; other
                // values do nothing. The URL is null if the settings have not loaded.
                if (type == 1) {
                    IntentUtils.toUserWebView(LunchActivity.this, "隐私保护政策", privacyPolicyUrl);
                } else if (type == 2) {
                    IntentUtils.toUserWebView(LunchActivity.this, "个人信息收集清单", informationCollectionUrl);
                }
            }
        });
        homePrivacyPolicyDialog.show();
    }

    /**
     * Confirmation dialog. cancel ends the process, and ok repeats the agree path of the policy
     * dialog but runs SDK setup before the emulator check.
     */
    private void intQueryDialog() {
        backDialog = new QueryDialog(LunchActivity.this, "确认要退出千芊语音吗？点击“同意”后，更多内容等你来玩~", "隐私协议确认", new QueryDialog.QueryDialogClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.cancel) {
                    System.exit(0);
                    backDialog.dismiss();
                } else if (id == R.id.ok) {

                    SharedPreferencesUtils.setParam(LunchActivity.this, "isOpenPrivacyDialog", true);
                    initSDK();
                    backDialog.dismiss();

                    isInEmulator(); //判断是否是模拟器
                    //处理app分享网页的
                    H5OpenApp();
                    AppLifecyclesImpl.initSDK(getApplication());
                }
            }

        });
        backDialog.show();
    }

    /**
     * Stores isAgreePermission, then starts the UM SDK and logs activation; it is reached only
     * from the two consent callbacks.
     */
    private void initSDK() {
        Log.d("初始化第三方SDK", "启动页----initSDK: ");
        SharedPreferencesUtils.setParam(this, "isAgreePermission", true);

        //umsdk
        AppLifecyclesImpl.initUMSDK(getApplication());

        initThinkingDataLaunch();
    }

    /**
     * 检测是不是模拟机
     */
    private void isInEmulator() {
        boolean isEmulator = RunningInEmulatorManager.getInstance(this).checkIsEmulator();

        // On a non-emulator device this opens LoginActivity and finishes; on an emulator nothing
        // happens and the launch screen stays open.
        if (!isEmulator) { //不是模拟器
            Log.d("模拟器检测", "onCreate: 不是模拟器");
            startActivity(new Intent(LunchActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling keeps onFinish from opening LoginActivity after this activity is gone; the
        // timer is null unless initBanner started one.
        if (countTimeUtils != null) {
            countTimeUtils.cancel();
        }
        ActivityTaskManager.getInstance().remove(this);
    }

}
