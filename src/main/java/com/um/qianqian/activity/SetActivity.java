/*
 * Runs a settings screen that shows the masked login phone, the real-name status, the teen-mode
 * state and the local cache size, and sends each row tap to another screen. Dagger fills
 * commonModel and ButterKnife binds the views and the single onClick handler. initData then starts
 * getUserInfo, getTotalCacheSize and getModeOpen, and their replies overwrite the labels.
 * realNameStatus and isModeOpen are set only by those replies and are read later in onClick, so a
 * tap before a reply arrives sees their default 0. Two confirm popups guard cache clearing, which
 * runs on a worker thread, and logout, which tears down preferences, chat state, open rooms and
 * login data before it finishes.
 */
package com.um.qianqian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.um.qianqian.R;
import com.um.qianqian.activity.login.ForgetpwdPhoneActivity;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.mine.ChildModelActivity;
import com.um.qianqian.activity.my.BlackListActivity;
import com.um.qianqian.activity.my.HelpAndFanKuiActivity;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GetUserCardInfoBean;
import com.um.qianqian.bean.ModeOpenBean;
import com.um.qianqian.bean.UserRealNameBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.floatingview.FloatingViewManager;
import com.um.qianqian.popup.CommonConfirmPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.CacheDataManager;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.txim.utils.TUIUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends MyBaseArmActivity {
    /**
     * Set by setupActivityComponent through SetActivity_MembersInjector, and stays null until
     * then; both network requests here go through it.
     */
    @Inject
    CommonModel commonModel;
    @BindView(R.id.modify_pwd)
    RelativeLayout modifyPwd;
    @BindView(R.id.blacklist)
    RelativeLayout blacklist;
    @BindView(R.id.protocol)
    RelativeLayout protocol;
    @BindView(R.id.eliminate)
    RelativeLayout eliminate;
    @BindView(R.id.sign_out)
    LinearLayout signOut;
    @BindView(R.id.clear_huancun)
    TextView clearHuancun;
    @BindView(R.id.shezhi)
    LinearLayout shezhi;
    @BindView(R.id.zhbd)
    RelativeLayout zhbd;
    @BindView(R.id.sfbd)
    RelativeLayout sfbd;
    @BindView(R.id.zhzx)
    RelativeLayout zhzx;
    @BindView(R.id.bz)
    RelativeLayout bz;
    @BindView(R.id.gywm)
    RelativeLayout gywm;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.card_id_status)
    TextView cardIdStatus;
    @BindView(R.id.tv_qsnmo_status)
    TextView mTvQsnm;
    /**
     * Holds only the last intent built for SfbdActivity in the sfbd branch; the other branches
     * build their own intents.
     */
    private Intent intent;
    /**
     * Stays 0 until a getUserInfo reply with code 1 arrives; the sfbd branch of onClick branches
     * on it: 1 only shows a toast, 2 or 3 opens the status screen, any other value opens the
     * submission form.
     */
    private int realNameStatus;
    private String cacheSize;
    /**
     * Copied from the teen-mode reply, where 0 means off, and passed to ChildModelActivity as the
     * "isModeOpen" extra; it stays 0 if the request fails or returns another code.
     */
    private int isModeOpen;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id handed back to the base class, which uses it for this screen's content.
        return R.layout.activity_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the navigation bar white for this screen.
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used only when opening SfbdActivity, so any return from it
        // reloads the real-name status, whatever resultCode is, including a cancel.
        if (requestCode == 1001) {
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("设置",true);
        // Runs on every resume, so a phone changed on another screen shows on return; e.g.
        // "12345678901" is shown as "+86 123****8901" (first three digits, four stars, characters
        // 7 to 10).
        String mobiles= LoginSession.getLoginData().getPhone();
        if(!TextUtils.isEmpty(mobiles)){
            mobile.setText("+86 "+mobiles.substring(0,3)+"****"+mobiles.substring(7,11));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The three loads are independent: two network requests and one local size check, so their
        // order here does not matter.
        setThemeColorWhite();
        getUserInfo();
        getTotalCacheSize();
        getModeOpen();

    }

    private void getModeOpen() {

        // The request goes through RxUtils.loading with this activity; failures are passed to
        // mErrorHandler and onNext is not called, so the label keeps its layout text.
        RxUtils.loading(commonModel.isModeOpen(), this)
                .subscribe(new ErrorHandleSubscriber<ModeOpenBean>(mErrorHandler) {

                    @Override
                    public void onNext(ModeOpenBean bean) {
                        Log.d("青少年模式", "青少年模式: " + new Gson().toJson(bean));
                        //1表示请求成功
                        if (bean.getCode() == 1) {
                            isModeOpen=bean.getData().getIsModeOpen();
                            // 0 shows "未开启" (off); any other value, not only 1, shows "已开启" (on).
                            if (bean.getData().getIsModeOpen() == 0) {
                                mTvQsnm.setText("未开启");
                            }else {
                                mTvQsnm.setText("已开启");
                            }
                        }
                    }
                });
    }

    /**
     * Shows the size string from CacheDataManager as it is; if computing it throws, the trace is
     * printed and the label keeps its previous text. It is also called again after a cache clear.
     */
    private void getTotalCacheSize() {
        try {
            cacheSize = CacheDataManager.getTotalCacheSize(this);
            clearHuancun.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the status cached in SPUtils at once, then replaces it with the server value; only the
     * server path sets the text color, so the cached text keeps the layout color until a code-1
     * reply arrives.
     */
    private void getUserInfo() {
        int status = SPUtils.getInstance().getInt("real_name_status");
        cardIdStatus.setText(UserRealNameBean.getRealNameString(status));

        RxUtils.loading(commonModel.getUserCardInfo(), this)
                .subscribe(new ErrorHandleSubscriber<GetUserCardInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(GetUserCardInfoBean userRealNameBean) {
                        if (userRealNameBean.getCode() != 1) {

                            return;
                        }
                        // The status is stored before it is shown, so the next visit starts from
                        // this value even if that visit's request fails.
                        saveRealNameInfo(userRealNameBean.getData().getStatus());
                        realNameStatus = userRealNameBean.getData().getStatus();
                        cardIdStatus.setText(UserRealNameBean.getRealNameString(realNameStatus));
                        // The color depends on the displayed text rather than the number: exactly
                        // "已认证" (verified) gets #5A537C, and every other label, including pending
                        // or failed, gets #FF625F.
                        if (cardIdStatus.getText().equals("已认证")) {
                            cardIdStatus.setTextColor(Color.parseColor("#5A537C"));
                        } else {
                            cardIdStatus.setTextColor(Color.parseColor("#FF625F"));
                        }
                    }
                });
    }

    /**
     * Writes under the same "real_name_status" key that getUserInfo reads first; logout's SPUtils
     * clear removes it.
     */
    private void saveRealNameInfo(int status) {
        SPUtils.getInstance().put("real_name_status", status);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component plus CommonModule and injects this activity,
        // filling commonModel.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build().inject(this);
    }

    /**
     * Eleven ids route to this one method; qsnms has no bound field and is wired only for clicks.
     */
    @OnClick({R.id.modify_pwd, R.id.qsnms, R.id.blacklist, R.id.protocol, R.id.eliminate, R.id.sign_out, R.id.zhbd, R.id.sfbd, R.id.zhzx, R.id.bz, R.id.gywm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qsnms:
                // The teen-mode screen gets the last known isModeOpen, which is 0 if getModeOpen
                // has not answered yet.
                Intent intent1=new Intent(this, ChildModelActivity.class);
                intent1.putExtra("isModeOpen",isModeOpen);
                ArmsUtils.startActivity(intent1);
                break;
            case R.id.modify_pwd:
                ArmsUtils.startActivity(ForgetpwdPhoneActivity.class);
                break;
            case R.id.blacklist:
                ArmsUtils.startActivity(BlackListActivity.class);
                break;
            case R.id.protocol:
                    ArmsUtils.startActivity(AgreementActivity.class);

                break;
            case R.id.eliminate:
                // The popup is shown centered over shezhi; cancel only dismisses it, and confirm
                // hands it to clearCacheConfirmed, which dismisses it after clearing.
                CommonConfirmPopup puTongWindow = new CommonConfirmPopup(this);
                puTongWindow.showAtLocation(shezhi, Gravity.CENTER, 0, 0);
                puTongWindow.getTitleText().setText("确认清除全部缓存吗");
                puTongWindow.getCancelText().setOnClickListener(v1 -> puTongWindow.dismiss());
                puTongWindow.getSureText().setOnClickListener(v1 -> clearCacheConfirmed(puTongWindow, v1));
                break;
            case R.id.sign_out:
                // Same popup pattern as cache clearing; confirm goes to logoutConfirmed, which
                // dismisses the popup itself.
                CommonConfirmPopup delPppuPopup = new CommonConfirmPopup(this);
                delPppuPopup.showAtLocation(shezhi, Gravity.CENTER, 0, 0);
                delPppuPopup.getTitleText().setText("确定要退出吗");
                delPppuPopup.getCancelText().setOnClickListener(v1 -> delPppuPopup.dismiss());
                delPppuPopup.getSureText().setOnClickListener(v1 -> logoutConfirmed(delPppuPopup, v1));

                break;
            case R.id.zhbd:
                ArmsUtils.startActivity(ZhbdActivity.class);
                break;
            case R.id.sfbd:
                // 1 means the submission is under review, so nothing opens.
                if (realNameStatus == 1) {
                    toast("正在审核中");

                    return;
                }
                // 2 and 3 open the read-only status screen without a result request, so returning
                // from it does not refresh the status.
                if (realNameStatus == 2 || realNameStatus == 3) {
                    startActivity(new Intent(this, SfbdStatusActivity.class));

                    return;
                }
                // Opened for result with 1001 so onActivityResult reloads the status afterwards.
                intent = new Intent(this, SfbdActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.zhzx:
                ArmsUtils.startActivity(ZhzxActivity.class);
                break;
            case R.id.bz:
                ArmsUtils.startActivity(HelpAndFanKuiActivity.class);
                break;
            case R.id.gywm:
                ArmsUtils.startActivity(AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    private void clearCacheConfirmed(CommonConfirmPopup puTongWindow, View v1) {
        // The check compares the label text with "0k"; when it matches, only a toast shows and the
        // popup stays open.
        if (clearHuancun.getText().equals("0k")) {
            toast("没有缓存可以清除");

            return;
        }
        // Clearing runs off the UI thread; the toast, the dismiss and the size refresh are posted
        // back to the UI thread because they touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CacheDataManager.clearAllCache(SetActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("清除成功");
                        puTongWindow.dismiss();
                        getTotalCacheSize();
                    }
                });
            }
        }).start();
    }

    private void logoutConfirmed(CommonConfirmPopup delPppuPopup, View v1) {
        // Wipes every SPUtils entry, including the cached real-name status, not only login keys.
        SPUtils.getInstance().clear();
        RongIM.getInstance().logout();
        //清空融云会话列表
        MainActivity.currentFragmentIndex = 0;
        // All three callbacks are empty, so logout goes on without waiting for the conversation
        // clear or checking its result.
        RongIM.getInstance().clearConversations(new RongIMClient.UploadMediaCallback() {
            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
        // Each open room screen, tracked through its static mContext, has its running flag
        // cleared, the floating view removed, and is finished and has clearTrtc called; the two
        // room types are handled separately and either or both may be present.
        if(RoomBaseActivity.mContext!=null){
            RoomBaseActivity.isStart = false;
            FloatingViewManager.getInstance().remove();
            RoomBaseActivity.mContext.finish();
            RoomBaseActivity.mContext.clearTrtc();
        }
        if(NewRoomKaiHeiRoomActivity.mContext!=null){
            NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
            FloatingViewManager.getInstance().remove();
            NewRoomKaiHeiRoomActivity.mContext.finish();
            NewRoomKaiHeiRoomActivity.mContext.clearTrtc();
        }

        // Notifies EventBus subscribers with code "102".
        EventBus.getDefault().post(new FirstEvent("指定发送","102"));
        // The token is read from LoginSession and saved through SharedPreferencesUtils here,
        // before clearLoginData below wipes the session.
        SharedPreferencesUtils.setParam(SetActivity.this,"token",LoginSession.getToken2());
        ThinkingDataUtils.setUserProperties("last_login", TimeUtil.getTime());
        LoginSession.clearLoginData();
        ArmsUtils.startActivity(LoginActivity.class);
        //退出IM
        TUIUtils.logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.d("====sgm","onSuccess: 退出IM失败");
            }

            @Override
            public void onSuccess() {
                Log.d("====sgm","onSuccess: 退出IM成功");
            }
        });
        delPppuPopup.dismiss();
        finish();
    }
}
