/*
 * Hosts the main tabbed screen shown after login. Five tab methods swap fragments into one
 * container and keep the radio buttons, one-shot GIF icons and selection markers in step,
 * recording the chosen tab in the static currentFragmentIndex. initData fires a set of server
 * requests through the injected CommonModel: an update check, startup config that picks the first
 * tab and a global group id, order info, and a minor-mode check that leads to the sign-in and
 * birthday dialogs. It also logs the user into two IM services. Group custom data and EventBus
 * tags then queue gift banners, force a logout, switch tabs or show a floating mini-room window,
 * and onDestroy removes the IM listeners kept in fields.
 */
package com.um.qianqian.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.orient.tea.barragephoto.adapter.BarrageAdapter;
import com.orient.tea.barragephoto.ui.BarrageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatRoomIdUtils;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.mine.ChildModelActivity;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.adapter.SquareDynamicAdapter3;
import com.um.qianqian.adapter.BarrageGiftViewHolder;
import com.um.qianqian.adapter.MainFindAdapter;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.CompWebViewActivity;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GetNotifyEvent;
import com.um.qianqian.bean.GetUserCardInfoBean;
import com.um.qianqian.bean.HomePushBean;
import com.um.qianqian.bean.HomePushTask;
import com.um.qianqian.bean.InitInfoBean;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MiniOfficBean;
import com.um.qianqian.bean.ModeOpenBean;
import com.um.qianqian.bean.OrderInfoBean;
import com.um.qianqian.bean.PushBean;
import com.um.qianqian.bean.SensitiveBean;
import com.um.qianqian.bean.UpdatesAppBean;
import com.um.qianqian.bean.UserBean;
import com.um.qianqian.bean.message.MiniOfficeBean;
import com.um.qianqian.bean.task.SignInDisplayBean;
import com.um.qianqian.bean.task.SigningBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.BirthdayGiftDialog;
import com.um.qianqian.dialog.ChildModeDialog;
import com.um.qianqian.dialog.ConfirmDialog;
import com.um.qianqian.floatingview.FloatingClickListener;
import com.um.qianqian.floatingview.FloatingMagnetView;
import com.um.qianqian.floatingview.FloatingViewManager;
import com.um.qianqian.fragment.MainCenterFragment2;
import com.um.qianqian.fragment.MainCommunityFragment;
import com.um.qianqian.fragment.MainFindFragment;
import com.um.qianqian.fragment.MainHomeFragmentBefore;
import com.um.qianqian.fragment.MessageFragment;
import com.um.qianqian.popup.SignInDialog;
import com.um.qianqian.popup.SignSuccessDialog;
import com.um.qianqian.popup.TodaySignPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.ActivityTaskManager;
import com.um.qianqian.utils.ActivityUtils;
import com.um.qianqian.utils.BackgroundUtils;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.HomePushTaskHelp;
import com.um.qianqian.utils.MediaManager;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.StringUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.VersionUtil;
import com.um.qianqian.utils.cache.PreloadManager;
import com.um.qianqian.utils.im.provider.MyExtensionWatcher;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.um.qianqian.utils.GenerateTestUserSig;
import com.um.qianqian.utils.txim.utils.DemoLog;
import com.um.qianqian.utils.txim.utils.TUIUtils;
import com.um.qianqian.view.MiniBarrageViewLayout;
import com.vector.update_app.UpdateAppBean;
import com.yhao.floatwindow.IFloatWindow;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class MainActivity extends MyBaseArmActivity implements SignInDialog.SignListener {

    private static final int PERMISSION_REQUEST = 1024;

    /**
     * Set by initUpdate to true when the server's update response carries an isForce value of 1,
     * and to false for any other value; the response is recorded whether or not a newer version
     * exists.
     */
    boolean isForceUpdate;
    /**
     * Each tab fragment is created once, together with the activity, and the same instance is
     * passed to addOrShowFragmentToActivity on every switch to that tab.
     */
    MainHomeFragmentBefore mainHomeFragment = new MainHomeFragmentBefore();
    MainFindFragment mainFindFragment = new MainFindFragment();

    MainCommunityFragment mainCommunityFragment = new MainCommunityFragment();

    MessageFragment mainMessageFragment = new MessageFragment();
    MainCenterFragment2 mainCenterFragment2 = new MainCenterFragment2();

    /**
     * Filled by setupActivityComponent through the Dagger component. initData and every request
     * helper below dereference it, so they all depend on that injection having happened first.
     */
    @Inject
    CommonModel commonModel;
    @BindView(R.id.radio_home)
    RadioButton radioHome;
    @BindView(R.id.radio_finder)
    RadioButton radioFinder;
    /**
     * Red dot on the home area. Both getGuanFang and onCountChanged write its visibility, so
     * whichever response arrives last decides whether it shows.
     */
    @BindView(R.id.unread_home_tips)
    CircularImage unreadHomeTips;
    /**
     * Red dot on the "mine" tab, shown by getOtherUserTwo when any one of three new-item flags in
     * the user info equals 1.
     */
    @BindView(R.id.unread_my_tips)
    CircularImage unreadMyTips;

    @BindView(R.id.radio_shequ)
    RadioButton radioShequ;
    @BindView(R.id.radio_center)
    RadioButton radioCenter;
    @BindView(R.id.radio_message)
    RadioButton radioMessage;
    /**
     * Only one of these two containers is made focusable at a time: One on the message tab
     * (to3Fragment) and Two on the mine tab (to4Fragment); every other tab clears both.
     */
    @BindView(R.id.radio_message_one)
    ConstraintLayout radioMessageOne;
    @BindView(R.id.radio_message_two)
    ConstraintLayout radioMessageTwo;
    @BindView(R.id.radio_home_page)
    RadioButton radioHomePage;

    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_expansion)
    RelativeLayout rlExpansion;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    @BindView(R.id.rl_square)
    RelativeLayout rlSquare;

    /**
     * Each tab has a GIF view and a selection marker. Selecting a tab shows only that tab's pair
     * and plays its GIF once through loadOneTimeGif, and all other pairs are set to GONE.
     */
    @BindView(R.id.iv_chat_gif)
    ImageView ivChatGif;
    @BindView(R.id.iv_expansion_gif)
    ImageView ivExpansionGif;
    @BindView(R.id.iv_message_gif)
    ImageView ivMessageGif;
    @BindView(R.id.iv_mine_gif)
    ImageView ivMineGif;
    @BindView(R.id.iv_square_gif)
    ImageView ivSquareGif;
    /**
     * Container for the numeric unread badge. onCountChanged hides it at zero, otherwise shows it
     * with tvMessageCount set to the combined count.
     */
    @BindView(R.id.rl_message_count)
    RelativeLayout rlMessageCount;
    @BindView(R.id.iv_chat_select)
    ImageView ivChatSelect;
    @BindView(R.id.iv_expansion_select)
    ImageView ivExpansionSelect;
    @BindView(R.id.iv_mine_select)
    ImageView ivMineSelect;
    @BindView(R.id.iv_message_select)
    ImageView ivMessageSelect;
    @BindView(R.id.iv_square_select)
    ImageView ivSquareSelect;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.frameLayout_main)
    FrameLayout frameLayoutMain;
    @BindView(R.id.mini_bv_layout)
    MiniBarrageViewLayout mMiniBarrageViewLayout;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_expansion)
    ImageView ivExpansion;
    @BindView(R.id.iv_mine)
    ImageView ivMine;

    @BindView(R.id.iv_square)
    ImageView ivSquare;

    /**
     * Besides showing banners once initBarrage configures it, this view serves exPushTask as the
     * handler for its one-second delayed post. onDestroy destroys it.
     */
    @BindView(R.id.barrage)
    BarrageView barrageView;

    /**
     * Sum of the system, activity and official unread counts from the last loadMessage response.
     * It is added to the IM unread total both in showUnread and in the conversation listener.
     * Example: counts of 2, 1 and 0 give 3, so an IM total of 5 shows 8 on the badge.
     */
    private int totalMessageCount = 0;
    private ConfirmDialog backDialog;
    /**
     * Static double-back flag used by onKeyDown. It becomes true on the first back press and a
     * TimerTask resets it to false 2000 ms later; a second press while it is true exits the
     * process.
     */
    private static Boolean isQuit = false;
    /**
     * Static index of the visible tab: 0 expansion (find fragment), 1 community, 2 chat room, 3
     * messages, 4 mine. Being static, it is shared by all instances, and both logout paths reset
     * it to 0 so the next main screen starts from index 0.
     */
    public static int currentFragmentIndex = 0;

    /**
     * Static spin animation for the floating room avatar, created by showFlow. The floating
     * window's click handlers cancel and reset it, so they rely on showFlow having run first.
     */
    public static RotateAnimation rotateAnimation;

    UpdateAppBean updateAppBean;

    /**
     * Onboarding tip views, looked up with findViewById in onCreate and shown only while the
     * "isMianHelp" preference is false. btn1 moves from box 1 to box 2, and btn2 hides both and
     * stores the preference.
     */
    LinearLayout tip_box1, tip_box2, tip_box11;
    LinearLayout btn1, btn2;

    JSONObject dataObj;
    Intent intent;

    private com.afollestad.materialdialogs.MaterialDialog progress;

    /**
     * Adapter created by initBarrage. Its click listener turns a tapped banner into a room entry.
     */
    private BarrageAdapter<HomePushBean> mAdapter;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private String[] allPermission = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private MyExtensionWatcher watcher;


    /**
     * While this popup is non-null and showing, dispatchTouchEvent drops every touch aimed at the
     * activity.
     */
    private TodaySignPopup todaySignWindow;

    /**
     * A new ChildModeDialog is built every time openChildModelDialog runs, replacing whatever this
     * field held before.
     */
    private ChildModeDialog childModelOpenDialog;


    /**
     * Mute toggle for the floating room window. img1's selected state mirrors the flag passed to
     * stopTing, so showFlow's initial selected=true pairs with stopTing(true). Example: tapping a
     * selected img1 deselects it and calls stopTing(false). Nothing happens when the StringUtil
     * fast-click check returns false or when no room is running (RoomBaseActivity.isStart false).
     * img1 is assigned in showFlow, which must have run first.
     */
    private void toggleAudioPlay(View view) {
        if (!StringUtil.Utils.isFastClick() || !RoomBaseActivity.isStart) {
            return;
        }
        if (img1.isSelected()) {
            img1.setSelected(false);
            RoomBaseActivity.mContext.stopTing(false);
        } else {
            img1.setSelected(true);
            RoomBaseActivity.mContext.stopTing(true);
        }
    }

    /**
     * Close button of the floating room window. The spin animation is stopped before the click
     * guard, so even a rejected tap leaves the avatar still. After the guard, the server quit
     * request is sent (its response arrives later, asynchronously) while the local audio room is
     * torn down right away: remote audio muted, local audio stopped, room exited, listener
     * detached. The static TRTC reference is then dropped, the shared instance destroyed, the
     * room's IM group left and the chat-room id helper reset.
     */
    private void exitFloatingRoom(EnterRoom enterRoom, View view) {
        rotateAnimation.cancel();
        rotateAnimation.reset();

        if (!StringUtil.Utils.isFastClick() || !RoomBaseActivity.isStart) {
            return;
        }
        quit_room(enterRoom.getData().getRoomInfo().getRoomId(), enterRoom);

        // The TRTC calls are guarded because the static reference may already be null;
        // setListener(null) detaches the room's callbacks before the reference is cleared below.
        if (RoomBaseActivity.mTRTCCloud != null) {
            RoomBaseActivity.mTRTCCloud.muteAllRemoteAudio(true);
            RoomBaseActivity.mTRTCCloud.stopLocalAudio();
            RoomBaseActivity.mTRTCCloud.exitRoom();
            RoomBaseActivity.mTRTCCloud.setListener(null);
        }
        // Removes the stored "historyMsg" entry together with the room, the same key onNewIntent
        // removes before entering a room from a notification.
        SPUtils.getInstance().remove("historyMsg");
        RoomBaseActivity.mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
        V2TIMManager.getInstance().quitGroup(RoomBaseActivity.roomId, null);
        Log.d("关闭房间", "showFlow: ");
        // ChatRoomIdUtils is a shared singleton, so clearing its room id and first flag here
        // affects every reader of it; the log line that follows prints the values after the reset.
        ChatRoomIdUtils.getInstance().mRoomId = "";
        ChatRoomIdUtils.getInstance().setFirst(false);
        Log.d("自定义消息", "showFlow:roomId--- " + ChatRoomIdUtils.getInstance().mRoomId + ";isFirst---" + ChatRoomIdUtils.getInstance().isFirst());
    }

    /**
     * Update prompt. The dialog is not cancelable, so back and outside taps cannot dismiss it. Its
     * button only opens the download url through ACTION_VIEW and never dismisses the dialog, so it
     * is still there when the user returns. The layout is sized full width and wrap height,
     * centred in the window.
     */
    private void dialog_qz_img(String version, String title, String url) {
        Dialog dialog1 = new Dialog(this, R.style.MyDialgoStyle_xin_x);
        dialog1.setCancelable(false);
        Window window = dialog1.getWindow();
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.update_view, null);
        TextView txt1 = inflate.findViewById(R.id.txt1);
        txt1.setText("是否升级到" + version + "版本？");
        TextView txt2 = inflate.findViewById(R.id.txt2);
        txt2.setText(title);
        inflate.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        });
        window.setContentView(inflate);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog1.show();
    }

    /**
     * Singleton banner queue, fetched in initData before initPushTaskListener registers on it.
     * onStop clears its queued tasks.
     */
    private HomePushTaskHelp homePushTaskHelp;

    /**
     * Counter for banner task numbers. setBarrageViewData is the only place it changes and it only
     * increments, so numbers keep rising for the life of the activity.
     */
    private int index;

    /**
     * Shows one queued gift banner as a long toast after a one-second delay. The background check
     * runs twice, once before posting and again when the delay ends, because the app can move to
     * the background in between. exOk(task) is reported to the helper only when the toast was
     * actually shown; if the app went to the background meanwhile, neither the toast nor the
     * report happens.
     */
    private void exPushTask(final HomePushTask task) {
        if (BackgroundUtils.isBackground(this) == true) {
            Log.d("加入群组", "APP在后台，不飘窗");
            ToastUtil.cancel();
            return;
        }
        barrageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BackgroundUtils.isBackground(MainActivity.this) == false) {
                    ToastUtil.showToastLong(MainActivity.this, task);
                    ToastUtil.show();
                    homePushTaskHelp.exOk(task);
                }
            }
        },1000);
    }

    /**
     * Click handler for the views listed in the annotation. The switch below matches the clicked
     * view's id against R.id constants, so a case only runs if that view is among the listed ones.
     */
    @OnClick({2131299108, 2131299097, 2131298790, 2131299145, 2131299122, 2131299126, 2131296577, 2131299766,
            2131296578, 2131299768})
    public void onClick(View view) {
        // Bottom-bar mapping: rl_expansion goes to tab 0, rl_square to 1, rl_chat to 2, rl_message
        // to 3 and rl_mine to 4. Each bottom-bar case first records an analytics event, then calls
        // the matching to…Fragment method.
        switch (view.getId()) {
            case R.id.rl_chat:
                ThinkingDataUtils.thinkingDataBuryingPoint("click_chatroom_tab");
                to2Fragment();
                break;
            case R.id.rl_message:
                ThinkingDataUtils.thinkingDataBuryingPoint("click_notice_tab");
                to3Fragment();
                break;
            case R.id.rl_expansion:
                ThinkingDataUtils.thinkingDataBuryingPoint("click_folder");
                to0Fragment();
                break;
            case R.id.rl_mine:
                // The mine tab posts the plain string "stopPlay" before switching, as to1Fragment
                // and to3Fragment do inside their own bodies.
                EventBus.getDefault().post("stopPlay");
                ThinkingDataUtils.thinkingDataBuryingPoint("click_mine_tab");
                to4Fragment();
                break;
            case R.id.rl_square:
                BuryingPointUtils.buryingPoint("C001");
                to1Fragment();
                break;
            // btn1 is the first onboarding step: it swaps tip box 1 for tip box 2 without storing
            // anything, so the tip returns on the next launch unless btn2 is pressed.
            case R.id.btn1:
                tip_box1.setVisibility(View.GONE);
                tip_box2.setVisibility(View.VISIBLE);
                break;
            // btn2 finishes onboarding. commit() writes "isMianHelp" synchronously, so the flag
            // onCreate checks is already on disk when this returns.
            case R.id.btn2:
                tip_box1.setVisibility(View.GONE);
                tip_box2.setVisibility(View.GONE);
                SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isMianHelp", true);
                editor.commit();
                break;
            // Shows the find fragment directly, like to0Fragment does, but it leaves
            // currentFragmentIndex, the GIF views and the selection markers as they were.
            case R.id.radio_finder:
                EventBus.getDefault().post("stopPlay");
                radioFinder.setChecked(true);
                radioHomePage.setChecked(false);
                radioHome.setChecked(false);
                radioShequ.setChecked(false);
                radioCenter.setChecked(false);
                radioMessage.setChecked(false);
                radioMessageOne.setFocusable(false);
                radioMessageTwo.setFocusable(false);
                ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                        mainFindFragment,
                        R.id.frameLayout_main);
                break;
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * Builds the Dagger component from the framework's AppComponent plus a new CommonModule and
     * injects this activity, which is what fills commonModel.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    /**
     * Returning false without calling super stops the event before any child view or window
     * callback sees it, and also reports it as not consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 今日签到弹窗显示时不分发触摸事件
        if (todaySignWindow != null && todaySignWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Startup sequence. Each request is subscribed without waiting for the previous one, so
     * responses can be handled in any order. In particular, the first tab and the group join come
     * from initInfo's response, not from the order of calls here. homePushTaskHelp must be set
     * before initPushTaskListener, and both run before any group data can arrive, because the
     * group join waits for initInfo's response.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Log.d("生命周期", "main initData");
        initUpdate();
        initInfo();
        getUserCardInfo();
        homePushTaskHelp = HomePushTaskHelp.getInstance(this);
        initPushTaskListener();
        // Assigns a static field on the adapter class, so every SquareDynamicAdapter3 shares this
        // activity's preload manager.
        SquareDynamicAdapter3.preloadManager = PreloadManager.getInstance(MainActivity.this);

        // Order information request. A non-empty list sets Constant.ORDER_State to 1 and shows the
        // existing float window; an empty list sets it to 0 and posts a FirstEvent carrying
        // "0012". An error also posts "0012" after the base handler runs.
        RxUtils.loading(commonModel.getOrderInformation(LoginSession.getToken2()))
                .subscribe(new ErrorHandleSubscriber<OrderInfoBean>(mErrorHandler) {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        EventBus.getDefault().post(new FirstEvent("0012"));

                    }

                    @Override
                    public void onNext(@NotNull OrderInfoBean orderInfoBean) {
                        // The response's data list is read with size(), so it has to be non-null
                        // for this branch to work.
                        ArrayList data = orderInfoBean.getData();
                        if (data.size()>0){
                            Log.i("wxy", "onNext: " + data.toString());
                            IFloatWindow instance = com.yhao.floatwindow.FloatWindow.get();
                            // ORDER_State and the dialogs change only when a float window already
                            // exists. With a non-empty list and no window, ORDER_State keeps its
                            // old value and no event is posted.
                            if (instance!=null){
                                Constant.ORDER_State = 1;
                                showDialogs(data);
                                instance.show();
                            }
                        }else {
                            Constant.ORDER_State=0;
                            EventBus.getDefault().post(new FirstEvent("", "0012"));

                        }
                    }
                });
        // With no cached login data, neither IM login nor the second IM connection is attempted,
        // but the rest of initData still runs.
        LoginData loginData = LoginSession.getLoginData();
        if (loginData != null) {

            // The IM login signature is generated on the device from the user id as a string; the
            // same string is the IM user id below.
            String sign2 = GenerateTestUserSig.genTestUserSig("" + loginData.getUserId());
            TUIUtils.login(loginData.getUserId() + "", sign2, new V2TIMCallback() {
                @Override
                public void onError(final int errorCode, final String errorInfo) {
                    // The failure toast is posted with runOnUiThread because a toast has to be
                    // shown from the UI thread.
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            com.tencent.qcloud.tuicore.util.ToastUtil.toastLongMessage(", errCode = " + errorCode + ", errInfo = " + errorInfo);
                        }
                    });
                    DemoLog.i("====sgm", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
                }

                @Override
                public void onSuccess() {
                    DemoLog.i("====sgm", "登录成功");
                    // The IM profile is copied from the cached login data. The face URL is set
                    // only when non-empty, so an empty string is never sent as the avatar;
                    // nickname and gender are always set.
                    V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                    if (!TextUtils.isEmpty(loginData.getHeadimgurl())) {
                        v2TIMUserFullInfo.setFaceUrl(loginData.getHeadimgurl());
                        Log.d("登录成功", "onSuccess: url--->" + loginData.getHeadimgurl());
                        Log.d("登录成功", "本地url--->" + LoginSession.getLoginData().getHeadimgurl());
                    }

                    v2TIMUserFullInfo.setNickname(loginData.getNickname());
                    v2TIMUserFullInfo.setGender(loginData.getSex());
                    Log.d("登录成功", "onSuccess: nickName--->" + loginData.getNickname() + ";sex---" + loginData.getSex());
                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            DemoLog.i("====sgm", "设置个人信息成功");
                        }

                        @Override
                        public void onError(int errorCode, String errorInfo) {

                        }
                    });

                    // Handles this account signing in on another device. It is stored in
                    // imSdkListener so onDestroy can remove it. The steps run in order: toast,
                    // wipe SPUtils, log out and clear the second IM service, close any open room
                    // activity, log out of the IM SDK, re-save the token, post tag "102", clear
                    // the session, reset the tab index and open the login screen.
                    V2TIMManager.getInstance().addIMSDKListener(imSdkListener = new V2TIMSDKListener() {
                        @Override
                        public void onKickedOffline() {
                            super.onKickedOffline();
                            MainActivity.this.toast("账号在其他端登录");

                            SPUtils.getInstance().clear();
                            RongIM.getInstance().logout();
                            RongIM.getInstance().clearConversations(new RongIMClient.UploadMediaCallback() {
                                @Override
                                public void onSuccess(Message message) {

                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode code) {

                                }

                                @Override
                                public void onProgress(Message message, int progress) {

                                }
                            });
                            // isStart is cleared before finish so that anything checking it during
                            // teardown already sees the room as closed; the floating window is
                            // removed with it.
                            if (RoomBaseActivity.mContext != null) {
                                RoomBaseActivity.isStart = false;
                                FloatingViewManager.get().remove();
                                RoomBaseActivity.mContext.finish();
                                RoomBaseActivity.mContext.clearTrtc();
                            }
                            if (NewRoomKaiHeiRoomActivity.mContext != null) {
                                NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
                                FloatingViewManager.get().remove();

                                NewRoomKaiHeiRoomActivity.mContext.finish();
                                NewRoomKaiHeiRoomActivity.mContext.clearTrtc();
                            }
                            TUIUtils.logout(new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.d("====sgm", "onSuccess: 退出IM成功");

                                }

                                @Override
                                public void onError(int code, String desc) {
                                    Log.d("====sgm", "onSuccess: 退出IM失败");

                                }
                            });
                            // The token is read from LoginSession and written through
                            // SharedPreferencesUtils before clearLoginData runs two lines later;
                            // reversing these steps would store the value taken after the session
                            // was cleared.
                            SharedPreferencesUtils.setParam(MainActivity.this, "token", LoginSession.getToken2());
                            // Tag "102" is the one receiveMsg answers by finishing this screen.
                            EventBus.getDefault().post(new FirstEvent("指定发送", "102"));
                            LoginSession.clearLoginData();
                            currentFragmentIndex = 0;

                            ArmsUtils.startActivity(LoginActivity.class);
                            finish();
                            Log.d("LoginActivity", "onKickedOffline: 2222222");

                        }
                    });

                    // Unread counts are loaded only after IM login succeeds, because showUnread
                    // asks the IM conversation manager for its total.
                    loadMessage();

                    // Every change in the IM unread total is combined with the official-message
                    // total from the last loadMessage. Example: an IM total of 4 with
                    // totalMessageCount 3 passes 7 to onCountChanged.
                    V2TIMManager.getConversationManager().addConversationListener(conversationListener = new V2TIMConversationListener() {
                        @Override
                        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                            super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                            onCountChanged((int) (totalUnreadCount + totalMessageCount));
                        }
                    });
                }

            });
            // the calls' IM: the server gives no ry_token, the connection is the user's id
            RongIM.connect(loginData.getUserId() + "", new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    DemoLog.i("====sgm", "融云连接成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    DemoLog.i("====sgm", "融云连接失败 " + e);
                }
            });

        }

        initListener();

        // Notification interceptor for the second IM service: every message counts as high
        // priority, none is suppressed, and the pending intent and channel are returned unchanged.
        RongConfigCenter.notificationConfig().setInterceptor(new NotificationConfig.Interceptor() {
            @Override
            public boolean isHighPriorityMessage(Message message) {
                return true;
            }

            @Override
            public boolean isNotificationIntercepted(Message message) {
                return false;
            }

            @Override
            public PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {
                return pendingIntent;
            }

            @Override
            public NotificationChannel onRegisterChannel(NotificationChannel notificationChannel) {
                return notificationChannel;
            }
        });
        // A logged-in session whose cached token is empty is cleared and sent to login. finish()
        // does not return from initData, so the calls below still run after this.
        if (LoginSession.loggedIn && TextUtils.isEmpty(LoginSession.getLoginData().getToken())) {
            //清除用户信息
            Log.d("LoginActivity", "onKickedOffline: 设置聊天用户信息1111");
            LoginSession.clearLoginData();
            Log.d("LoginActivity", "onKickedOffline: 设置聊天用户信息22222");

            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }


        getGuanFang();
        getOtherUserTwo();
        // The push device token is bound to the account only when one was stored under
        // "deviceToken" and a user is logged in; both outcomes are only logged.
        String deviceToken = (String) SharedPreferencesUtils.getParam(this, "deviceToken", "");
        if (!TextUtils.isEmpty(deviceToken) && LoginSession.loggedIn) {
            LogUtils.debugInfo("====Android唯一ID2", deviceToken);
            RxUtils.loading(commonModel.go_binding_device(deviceToken, LoginSession.getLoginData().getToken()), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                @Override
                public void onNext(@NotNull BaseBean baseBean) {
                    LogUtils.debugInfo("====Android唯一ID1", deviceToken);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    LogUtils.debugInfo("====Android唯一ID3", t.getMessage());
                }
            });
        }

        // The minor-mode check runs last, and its outcome chooses between the minor-mode screen,
        // its prompt and the sign-in flow.
        getModeOpen();

    }

    /**
     * Reads the minor-mode status. Nothing happens unless the response code is 1. Mode already on
     * (1) opens ChildModelActivity with that value. Mode off and not yet prompted today
     * (isAlertToday 0) shows the prompt dialog and adds 1000 to the "acc_duration" user property.
     * Mode off and already prompted goes straight to openApp. Example: isModeOpen 0 with
     * isAlertToday 1 leads to openApp and its sign-in check.
     */
    private void getModeOpen() {
        RxUtils.loading(commonModel.isModeOpen(), this).subscribe(new ErrorHandleSubscriber<ModeOpenBean>(mErrorHandler){
            @Override
            public void onNext(@NotNull ModeOpenBean modeOpenBean) {
                Log.d("青少年模式", "青少年模式: "+new Gson().toJson(modeOpenBean));
                if (modeOpenBean.getCode()==1){
                    Log.d("青少年模式", "青少年模式: 成功");

                    if (modeOpenBean.getData().getIsModeOpen() == 1){
                        Log.d("青少年模式", "青少年模式: 成功-已开启青少年模式-IsModeOpen()--->"+modeOpenBean.getData().getIsModeOpen());
                        Intent intent=new Intent(MainActivity.this,ChildModelActivity.class);
                        intent.putExtra("isModeOpen",modeOpenBean.getData().getIsModeOpen());
                        ArmsUtils.startActivity(intent);

                    }else {
                        Log.d("青少年模式", "青少年模式: 成功-未开启青少年模式-当前是否弹窗---");

                        if (modeOpenBean.getData().getIsAlertToday()==0){
                            Log.d("青少年模式", "青少年模式: 成功-未开启青少年模式-当前已弹窗-IsAlertToday--"+modeOpenBean.getData().getIsAlertToday());

                            openChildModelDialog();
                            ThinkingDataUtils.setUserPropertiesAdd("acc_duration",1000);
                        }else {
                            Log.d("青少年模式", "onNext:当天当天已开启，不弹窗");

                            openApp();

                        }
                    }

                }
            }
        });
    }

    /**
     * Both choices call setAlert so the server records that today's prompt was shown. Choosing to
     * enable opens ChildModelActivity with isModeOpen 0 and skips openApp, so no sign-in check
     * follows. Declining calls openApp first.
     */
    private void openChildModelDialog() {
        childModelOpenDialog = new ChildModeDialog(this);
        childModelOpenDialog.setListener(new ChildModeDialog.ChildModeListener() {
            @Override
            public void onOpenChildModel() {
                setAlert();

                //去开启青少年模式
                Intent intent=new Intent(MainActivity.this,ChildModelActivity.class);
                //用户选择去开启，肯定未开启，传值0
                intent.putExtra("isModeOpen",0);
                Log.d("青少年模式", "青少年模式:弹窗--未开启青少年模式-当前未弹窗-");
                ArmsUtils.startActivity(intent);
            }

            @Override
            public void onCloseChildModel() {
                //不开启进首页，并请求接口，当天已弹窗
                openApp();
                setAlert();
            }
        });
        childModelOpenDialog.show();
    }

    /**
     * Records on the server that today's minor-mode prompt was shown; the result only reaches the
     * log.
     */
    private void setAlert() {
        RxUtils.loading(commonModel.setAlert(LoginSession.getToken2()))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull BaseBean baseBean) {
                        Log.d("青少年模式", "青少年模式:弹窗--请求当天已弹窗");
                        if (baseBean.getCode() == 1) {
                            Log.d("青少年模式", "青少年模式:弹窗--请求当天已弹窗接口成功");
                        } else {
                            Log.d("青少年模式", "青少年模式:弹窗--请求当天已弹窗接口失败");
                        }
                    }
                });
    }

    /**
     * Caches the real-name verification status under "real_name_status". A response code other
     * than 1, or an error, leaves the previously stored value in place.
     */
    private void getUserCardInfo() {
        RxUtils.loading(commonModel.getUserCardInfo(), this)
                .subscribe(new ErrorHandleSubscriber<GetUserCardInfoBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(@NotNull GetUserCardInfoBean mUserCardInfoBean) {
                        if (mUserCardInfoBean.getCode() == 1) {
                            saveRealNameInfo(mUserCardInfoBean.getData().getStatus());
                        }
                    }
                });
    }

    private void saveRealNameInfo(int status) {
        SPUtils.getInstance().put("real_name_status", status);
    }


    /**
     * Connects the banner queue to this screen. Each next task is dropped while the app is in the
     * background; exPushTask checks again itself. noTask, fired when the queue is empty, only
     * logs.
     */
    private void initPushTaskListener() {
        homePushTaskHelp.setOnTaskListener(new HomePushTaskHelp.OnTaskListener() {
            @Override
            public void exNextTask(final HomePushTask task) {
                if (BackgroundUtils.isBackground(MainActivity.this) == true) {
                    return;
                }
                exPushTask(task);
            }

            @Override
            public void noTask() {
                Log.d("加入群组", "noTask:飘窗任务执行完成 ");
            }
        });
    }


    /**
     * Update check for package type "0" with this build's version code. The prompt appears only
     * when the server's versionNo is strictly higher. Example: local 120 and server 121 show the
     * dialog, while equal values do not.
     */
    private void initUpdate() {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Map<String, String> mParams = new HashMap<>();
        mParams.put("type", "0");
        mParams.put("versionNo", DeviceUtils.getVersionCode(MainActivity.this) + "");
        Log.d("版本更新", "initUpdate: versionCode--->" + DeviceUtils.getVersionCode(MainActivity.this));
        RxUtils.loading(commonModel.checkAppVer("0", DeviceUtils.getVersionCode(MainActivity.this) + ""), this)
                .subscribe(new ErrorHandleSubscriber<UpdatesAppBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull UpdatesAppBean updatesAppBean) {
                        Log.d("版本更新", new Gson().toJson(updatesAppBean));
                        isForceUpdate = updatesAppBean.getData().getIsForce() == 1;
                        if (DeviceUtils.getVersionCode(MainActivity.this) < updatesAppBean.getData().getVersionNo()) {
                            dialog_qz_img(updatesAppBean.getData().getVersionName(),
                                    updatesAppBean.getData().getVersionText(),
                                    updatesAppBean.getData().getDownloadUrl());
                        }
                    }
                });
    }


    private void initListener() {
    }

    private void notifiyMsg() {
    }

    /**
     * Switches to tab 0, which shows mainFindFragment. It posts FirstEvent tag "123" to refresh
     * that list and stops the center fragment's voice. Unlike tabs 1 to 4, it does not cancel the
     * find adapter's countdown or release MediaManager, since the find list itself becomes
     * visible. Tab 0 also does not post "stopPlay".
     */
    public void to0Fragment() {
        currentFragmentIndex = 0;
        radioHomePage.setChecked(true);
        radioHome.setChecked(false);
        radioShequ.setChecked(false);
        radioFinder.setChecked(false);
        radioCenter.setChecked(false);
        radioMessage.setChecked(false);
        radioMessageOne.setFocusable(false);
        radioMessageTwo.setFocusable(false);
        ivSquareGif.setVisibility(View.GONE);
        ivChatGif.setVisibility(View.GONE);
        ivMessageGif.setVisibility(View.GONE);
        ivMineGif.setVisibility(View.GONE);
        ivExpansionGif.setVisibility(View.VISIBLE);
        ivChatSelect.setVisibility(View.GONE);
        ivSquareSelect.setVisibility(View.GONE);
        ivMessageSelect.setVisibility(View.GONE);
        ivMineSelect.setVisibility(View.GONE);
        ivExpansionSelect.setVisibility(View.VISIBLE);
        Log.d("切换页面", "to1Fragment:去扩列 ");
        mainCenterFragment2.stopVoice();
        if (mainFindFragment != null) {
            // The null check on mainFindFragment always passes, because the field is initialised
            // at construction.
            EventBus.getDefault().post(new FirstEvent("刷新扩列", "123"));//刷新扩列

        }
        MyBaseArmActivity.loadOneTimeGif(this, ivExpansionGif, R.drawable.gif_expansion, new MyBaseArmActivity.GifPlayListener() {
                    @Override
                    public void gifPlayComplete() {
                    }
                }

        );
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                mainFindFragment,
                R.id.frameLayout_main);//扩列

    }

    /**
     * Switches to tab 1, the community fragment. Before the GIF plays, it posts "stopPlay", stops
     * the center fragment's voice and, when the find list's adapter exists, cancels its countdown
     * timer and releases MediaManager, so find-list playback does not continue behind this tab.
     */
    public void to1Fragment() {
        currentFragmentIndex = 1;
        EventBus.getDefault().post("stopPlay");
        radioShequ.setChecked(true);
        radioHomePage.setChecked(false);
        radioFinder.setChecked(false);
        radioHome.setChecked(false);
        radioCenter.setChecked(false);
        radioMessage.setChecked(false);
        radioMessageOne.setFocusable(false);
        radioMessageTwo.setFocusable(false);
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                mainCommunityFragment,
                R.id.frameLayout_main);
        ivSquareGif.setVisibility(View.VISIBLE);
        ivChatGif.setVisibility(View.GONE);
        ivMessageGif.setVisibility(View.GONE);
        ivMineGif.setVisibility(View.GONE);
        ivExpansionGif.setVisibility(View.GONE);
        ivMessageSelect.setVisibility(View.GONE);
        ivMineSelect.setVisibility(View.GONE);
        ivExpansionSelect.setVisibility(View.GONE);
        ivChatSelect.setVisibility(View.GONE);
        ivSquareSelect.setVisibility(View.VISIBLE);
        Log.d("切换页面", "to1Fragment:去广场 ");
        mainCenterFragment2.stopVoice();
        // getDynamicAdapter() is null until the find fragment has built its list, so the cleanup
        // runs only once that tab has been shown.
        if (mainFindFragment.getDynamicAdapter() != null) {
            MainFindAdapter dynamicAdapter = mainFindFragment.getDynamicAdapter();
            if (dynamicAdapter.getCountDownTimer() != null) {
                dynamicAdapter.getCountDownTimer().cancel();
            }
            if (dynamicAdapter.getCountDownTimer() != null) {
                dynamicAdapter.getCountDownTimer().cancel();
            }
            MediaManager.release();
        }
        MyBaseArmActivity.loadOneTimeGif(this, ivSquareGif, R.drawable.gif_square, new MyBaseArmActivity.GifPlayListener() {
                    @Override
                    public void gifPlayComplete() {
                    }
                }

        );
    }

    /**
     * Switches to tab 2, the chat-room fragment. It does the same media cleanup as tab 1 but does
     * not post "stopPlay".
     */
    public void to2Fragment() {
        currentFragmentIndex = 2;
        radioHome.setChecked(true);
        radioHomePage.setChecked(false);
        radioShequ.setChecked(false);
        radioFinder.setChecked(false);
        radioCenter.setChecked(false);
        radioMessage.setChecked(false);
        radioMessageOne.setFocusable(false);
        radioMessageTwo.setFocusable(false);
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                mainHomeFragment,
                R.id.frameLayout_main);
        ivSquareGif.setVisibility(View.GONE);
        ivChatGif.setVisibility(View.VISIBLE);
        ivMessageGif.setVisibility(View.GONE);
        ivMineGif.setVisibility(View.GONE);
        ivExpansionGif.setVisibility(View.GONE);
        ivSquareSelect.setVisibility(View.GONE);
        ivMessageSelect.setVisibility(View.GONE);
        ivMineSelect.setVisibility(View.GONE);
        ivExpansionSelect.setVisibility(View.GONE);
        ivChatSelect.setVisibility(View.VISIBLE);
        Log.d("切换页面", "to2Fragment:去聊天室 ");
        mainCenterFragment2.stopVoice();
        if (mainFindFragment.getDynamicAdapter() != null) {
            MainFindAdapter dynamicAdapter = mainFindFragment.getDynamicAdapter();
            if (dynamicAdapter.getCountDownTimer() != null) {
                dynamicAdapter.getCountDownTimer().cancel();
            }
            MediaManager.release();
        }
        MyBaseArmActivity.loadOneTimeGif(this, ivChatGif, R.drawable.gif_chat, new MyBaseArmActivity.GifPlayListener() {
                    @Override
                    public void gifPlayComplete() {
                    }
                }

        );

    }


    /**
     * Switches to tab 3, the message fragment. It makes radioMessageOne focusable and posts
     * FirstEvent tag "125" before the fragment is shown, then runs the same media cleanup as tab
     * 1.
     */
    public void to3Fragment() {
        currentFragmentIndex = 3;
        EventBus.getDefault().post("stopPlay");
        radioMessage.setChecked(true);
        radioMessageOne.setFocusable(true);
        radioHomePage.setChecked(false);
        radioShequ.setChecked(false);
        radioFinder.setChecked(false);
        radioHome.setChecked(false);
        radioCenter.setChecked(false);
        radioMessageTwo.setFocusable(false);
        EventBus.getDefault().post(new FirstEvent("指定发送", "125"));//消息页面
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                mainMessageFragment,
                R.id.frameLayout_main);
        Log.d("切换页面", "to3Fragment:去消息页面 ");
        mainCenterFragment2.stopVoice();
        if (mainFindFragment.getDynamicAdapter() != null) {
            MainFindAdapter dynamicAdapter = mainFindFragment.getDynamicAdapter();
            if (dynamicAdapter.getCountDownTimer() != null) {
                dynamicAdapter.getCountDownTimer().cancel();
            }
            MediaManager.release();
        }
        ivSquareGif.setVisibility(View.GONE);
        ivChatGif.setVisibility(View.GONE);
        ivMessageGif.setVisibility(View.VISIBLE);
        ivMineGif.setVisibility(View.GONE);
        ivExpansionGif.setVisibility(View.GONE);
        ivMineSelect.setVisibility(View.GONE);
        ivExpansionSelect.setVisibility(View.GONE);
        ivChatSelect.setVisibility(View.GONE);
        ivSquareSelect.setVisibility(View.GONE);
        ivMessageSelect.setVisibility(View.VISIBLE);
        MyBaseArmActivity.loadOneTimeGif(this, ivMessageGif, R.drawable.gif_message, new MyBaseArmActivity.GifPlayListener() {
                    @Override
                    public void gifPlayComplete() {
                    }
                }

        );

    }

    /**
     * Switches to tab 4, the mine fragment. It makes radioMessageTwo focusable and cleans up
     * find-list media, but does not call stopVoice, because the center fragment is the one being
     * shown.
     */
    public void to4Fragment() {
        currentFragmentIndex = 4;
        Log.d("个人主页", "to4Fragment:" + "currentFragmentIndex--- " + currentFragmentIndex);

        radioCenter.setChecked(true);
        radioHomePage.setChecked(false);
        radioMessage.setChecked(false);
        radioMessageOne.setFocusable(false);
        radioShequ.setChecked(false);
        radioFinder.setChecked(false);
        radioHome.setChecked(false);
        radioMessageTwo.setFocusable(true);
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                mainCenterFragment2,
                R.id.frameLayout_main);
        ivSquareGif.setVisibility(View.GONE);
        ivChatGif.setVisibility(View.GONE);
        ivMessageGif.setVisibility(View.GONE);
        ivMineGif.setVisibility(View.VISIBLE);
        ivExpansionGif.setVisibility(View.GONE);
        ivExpansionSelect.setVisibility(View.GONE);
        ivChatSelect.setVisibility(View.GONE);
        ivSquareSelect.setVisibility(View.GONE);
        ivMessageSelect.setVisibility(View.GONE);
        ivMineSelect.setVisibility(View.VISIBLE);
        if (mainFindFragment.getDynamicAdapter() != null) {
            MainFindAdapter dynamicAdapter = mainFindFragment.getDynamicAdapter();
            if (dynamicAdapter.getCountDownTimer() != null) {
                dynamicAdapter.getCountDownTimer().cancel();
            }
            MediaManager.release();
        }
        MyBaseArmActivity.loadOneTimeGif(this, ivMineGif, R.drawable.gif_mine, new MyBaseArmActivity.GifPlayListener() {
                    @Override
                    public void gifPlayComplete() {
                    }
                }

        );

    }

    /**
     * Sets the static index, then dispatches to the matching tab method, which sets it again. An
     * index outside 0–4 leaves currentFragmentIndex at that value but changes no view. Example: 7
     * is stored and nothing switches.
     */
    public void toNeedFragment(int index) {
        MainActivity.currentFragmentIndex = index;
        switch (currentFragmentIndex) {
            case 0:
                to0Fragment();//扩列
                break;
            case 1:
                to1Fragment();//广场
                break;
            case 2:
                to2Fragment();//聊天室
                break;
            case 3:
                to3Fragment();//消息
                break;
            case 4:
                to4Fragment();//我的
                break;

        }
    }


    /**
     * Global IM group id from initInfo. It is used as both the group id and the join message, and
     * REST custom data from any other group is ignored.
     */
    private String globalImGroupId;

    /**
     * These listeners are kept in fields only so onDestroy can unregister them from the IM SDK.
     */
    private V2TIMGroupListener groupListener;
    private V2TIMSDKListener imSdkListener;
    private V2TIMConversationListener conversationListener;

    /**
     * 监听tim群
     */
    private void joinGroupListener() {
        // Joins the global group and registers the group listener. The listener is added whether
        // or not the join succeeds, since joinGroup only logs its result. Only REST custom data is
        // handled: its bytes are parsed as a HomePushBean JSON. Command "8002" queues a gift
        // banner, and command "8003" aimed at the current user forces a logout.
        V2TIMManager.getInstance().joinGroup(globalImGroupId, globalImGroupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d("加入群组", "onSuccess: ");
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        groupListener = new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {

            }

            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                Log.d("加入群组", "群组监听:groupID--->" + groupID + ";globalImGroupId--->" + globalImGroupId);
                // Data is handled only when the global id is known and matches the sending group;
                // anything else is dropped after logging.
                if (!TextUtils.isEmpty(globalImGroupId) && groupID.equals(globalImGroupId)) {
                    Log.d("加入群组", "加入群组得id" + groupID + "接收的消息：" + " = " + new String(customData));
                    String customDataStr = new String(customData);
                    Log.d("加入群组", "customDataStr:" + customDataStr);

                    HomePushBean homePushBean = JSON.parseObject(customDataStr, HomePushBean.class);
                    Log.d("加入群组", "CmdId---->" + (homePushBean != null ? homePushBean.getCmdId() : null));
                    if (homePushBean != null && !TextUtils.isEmpty(homePushBean.getCmdId())) {
                        if ("8002".equals(homePushBean.getCmdId())) {
                            String param1 = LoginSession.getLoginData().getNickname();
                            // The opt-out flag is stored under the user's nickname as its key,
                            // with a default of 0. A different nickname therefore reads a
                            // different entry, and any nonzero value suppresses the banner.
                            int param = (int) SharedPreferencesUtils.getParam(MainActivity.this, param1, 0);
                            Log.d("全局飘窗", "onReceiveRESTCustomData:param--- " + param);
                            if (BackgroundUtils.isBackground(MainActivity.this) == true) {
                                Log.d("加入群组", "APP在后台，不飘窗");
                                return;
                            }


                            if (param == 0) {//没设置不飘画面   1:表示设置了不飘画面
                                setBarrageViewData(homePushBean);
                            } else {
                                Log.d("加入群组", "onReceiveRESTCustomData:手动关闭了飘窗");
                            }

                        }
                        else if ("8003".equals(homePushBean.getCmdId())){

                            if (TextUtils.isEmpty("" + homePushBean.getData().getUserId())) {
                                return;
                            }
                            //判断是否是本人得id
                            else if (homePushBean.getData().getUserId() == LoginSession.getLoginData().getUserId()) {
                                //清除用户信息
                                SPUtils.getInstance().clear();
                                RongIM.getInstance().logout();
                                RongIM.getInstance().clearConversations(new RongIMClient.UploadMediaCallback() {
                                    @Override
                                    public void onSuccess(Message message) {

                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode code) {

                                    }

                                    @Override
                                    public void onProgress(Message message, int progress) {

                                    }
                                });
                                if (RoomBaseActivity.mContext != null) {

                                    RoomBaseActivity.isStart = false;
                                    FloatingViewManager.get().remove();
                                    RoomBaseActivity.mContext.finish();
                                    RoomBaseActivity.mContext.clearTrtc();

                                }
                                if (NewRoomKaiHeiRoomActivity.mContext != null) {
                                    NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
                                    FloatingViewManager.get().remove();
                                    NewRoomKaiHeiRoomActivity.mContext.finish();
                                    NewRoomKaiHeiRoomActivity.mContext.clearTrtc();
                                }
                                currentFragmentIndex = 0;
                                EventBus.getDefault().post(new FirstEvent("指定发送", "102"));

                                LoginSession.clearLoginData();
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        Log.d("加入群组", "onReceiveRESTCustomData:不是8002 ");
                    }
                }
            }
        };
        V2TIMManager.getInstance().addGroupListener(groupListener);
    }

    /**
     * 设置飘窗数据
     *
     * @param homePushBean
     */
    private void setBarrageViewData(final HomePushBean homePushBean) {
        // Turns one "8002" payload into banner tasks. A single HomePushTask is filled from the
        // payload and added playTimes times, getting a new task number before each add. Example:
        // playTimes 3 with index 5 assigns Task5, Task6 and Task7 in turn, leaving index at 8.
        // exOk is then called on that same task even when playTimes is 0 and nothing was queued.
        if (BackgroundUtils.isBackground(this) == true) {
            Log.d("加入群组", "APP在后台，不飘窗");
            ToastUtil.cancel();
            return;
        }
        Log.d("加入群组", "setBarrageViewData: ");

        HomePushBean.DataBean data = homePushBean.getData();
        int playTimes = data.getPlayTimes();
        final HomePushTask homePushTask = new HomePushTask();
        homePushTask.setSenderName(data.getSenderName());
        homePushTask.setReceiverName(data.getReceiverName());
        homePushTask.setName(data.getName());
        homePushTask.setCount(data.getCount());
        homePushTask.setIcon(data.getIcon());
        homePushTask.setRoomName(data.getRoomName());//房间名
        homePushTask.setRoomId(data.getRoomId());//房间id

        for (int i = 0; i < playTimes; i++) {
            homePushTask.setTaskNo("Task" + index++);
            homePushTaskHelp.addTask(homePushTask);
        }

        homePushTaskHelp.exOk(homePushTask);
        Log.d("加入群组", "setBarrageViewData:playTimes--" + playTimes + ";size--->" + homePushTaskHelp.getLineUpBeans().size());
    }

    /**
     * 初始化弹窗动画布局
     */
    private void initBarrage(int left, int right) {
        // Configures the banner view, using left as the repeat count and right as the interval.
        // The adapter inflates layout_barrage_view for every item and binds it with
        // BarrageGiftViewHolder. Tapping a banner enters the room in its data, with the data id as
        // the owner argument.
        BarrageView.Options options = new BarrageView.Options()
                .setGravity(1)
                .setInterval(right)
                .setSpeed(200, 29)
                .setModel(1)
                .setRepeat(left)
                .setClick(true);

        barrageView.setOptions(options);
        mAdapter = new BarrageAdapter<HomePushBean>(null, MainActivity.this) {
            @Override
            protected BarrageAdapter.BarrageViewHolder<HomePushBean> onCreateViewHolder(View itemView, int layoutId) {
                return new BarrageGiftViewHolder(itemView, MainActivity.this);
            }

            @Override
            public int getItemLayout(HomePushBean bean) {
                return R.layout.layout_barrage_view;
            }
        };
        barrageView.setAdapter(mAdapter);

        mAdapter.setAdapterListener(new com.orient.tea.barragephoto.adapter.AdapterListener<HomePushBean>() {
            @Override
            public void onItemClick(BarrageAdapter.BarrageViewHolder<HomePushBean> holder, HomePushBean homePushBean) {
                if (homePushBean != null) {
                    enterData(homePushBean.getData().getRoomId(), homePushBean.getData().getId() + "", "", commonModel, 1, "0");
                }
            }
        });
    }


    private BirthdayGiftDialog mBirthdayDialog;
    private UserBean.DataBean userInfoBean;

    /**
     * Birthday reward dialog. It is built only on the first call, with the userInfoBean current at
     * that moment, and reused afterwards. The gift listener is set again on each call, after
     * show(). Claiming sends sendBirthdayGift, and a toast appears only when the response code is
     * 1.
     */
    private void initBirthdayDialog() {
        if (mBirthdayDialog == null) {
            mBirthdayDialog = new BirthdayGiftDialog(this, userInfoBean);
        }
        mBirthdayDialog.show();
        mBirthdayDialog.setGiftListener(new BirthdayGiftDialog.OnReceiveGiftListener() {
            @Override
            public void onReceiveGift() {
                //领取生日礼物接口
                RxUtils.loading(commonModel.sendBirthdayGift(), MainActivity.this)
                        .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                            @Override
                            public void onNext(@NotNull BaseBean baseBean) {
                                if (baseBean.getCode() == 1) {
                                    ToastUtil.showToast(MainActivity.this, "领取成功");
                                }
                            }
                        });
            }
        });
    }


    /**
     * Startup config. The server's default tab becomes currentFragmentIndex, and a "fragmentIndex"
     * intent extra overrides it. Values 0 to 4 open that tab, and any other value leaves the tab
     * views untouched. Example: server 2 with no extra opens the chat room, while an extra of 4
     * opens mine. The global group is joined only here, so banners and forced logouts start only
     * after this response arrives.
     */
    private void initInfo() {
        RxUtils.loading(commonModel.initInfo(), this)
                .subscribe(new ErrorHandleSubscriber<InitInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull InitInfoBean initInfoBean) {
                        if (initInfoBean.getCode() == 1) {
                            //首页打开的模块
                            currentFragmentIndex = initInfoBean.getData().getDefaultTabView();
                            int fragmentIndex = getIntent().getIntExtra("fragmentIndex", currentFragmentIndex);
                            if (fragmentIndex == 0) {
                                toNeedFragment(0);
                            }  else if (fragmentIndex == 1 || fragmentIndex == 2) {
                                toNeedFragment(fragmentIndex);
                            } else if (fragmentIndex == 3) {
                                toNeedFragment(3);
                            } else if (fragmentIndex == 4) {
                                toNeedFragment(4);
                            }

                            //全局群组id
                            globalImGroupId = initInfoBean.getData().getGlobalImGroupId();
                            joinGroupListener();
                        }
                    }
                });
    }

    /**
     * Double-press exit for back. The first press sets the counter and starts a thread that resets
     * it after 2000 ms, even if the sleep is interrupted, thanks to the finally block. A second
     * press within that window finishes the activity and ends the whole process with
     * System.exit(0).
     */
    @Override
    public void onBackPressed() {
        if (mBackKeyPressedTimes == 0) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mBackKeyPressedTimes = 1;
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        mBackKeyPressedTimes = 0;
                    }
                }
            }.start();
            return;
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Views inside the floating room window, assigned by showFlow and read by toggleAudioPlay.
     */
    private ImageView img1, img2;
    private CircularImage imgHeader;//浮窗的头像圆圈

    /**
     * Shows the floating mini-room window for a room the user has left running. It binds the
     * avatar, mute and close views from the manager's custom view and starts an endless 3000 ms
     * linear spin on the avatar. RoomBaseActivity.isMin is cleared one second later. Tapping the
     * window is throttled to once per 3000 ms; it stops the spin, stores "isMIn" as true and
     * re-enters the room with its owner uid and cover.
     */
    public void showFlow(final EnterRoom enterRoom) {
        FloatingViewManager.get().add();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RoomBaseActivity.isMin = false;
                Log.d("后台群主消息", "1111111");
            }
        }, 1000);
        FrameLayout customView = FloatingViewManager.get().getView();
        imgHeader = customView.findViewById(R.id.imgHeader);
        img1 = customView.findViewById(R.id.img1);
        img2 = customView.findViewById(R.id.img2);
        // Starts selected to match the audio-on state that toggleAudioPlay expects, so the first
        // tap passes false to stopTing.
        img1.setSelected(true);
        loadImage(imgHeader, enterRoom.getData().getRoomInfo().getRoomCover(), R.mipmap.gender_zhuce_boy);
        img1.setOnClickListener(this::toggleAudioPlay);
        img2.setOnClickListener(v -> exitFloatingRoom(enterRoom, v));

        // 设置 FloatingClickListener 监听器
        FloatingViewManager.get().setListener(new FloatingClickListener() {
            @Override
            public void onClick(FloatingMagnetView floatingMagnetView) {
                if (!MyUtil.isFastClick(3000))
                    return;
                rotateAnimation.cancel();
                rotateAnimation.reset();
                SPUtils.getInstance().put("isMIn", true);
                enterData(enterRoom.getData().getRoomInfo().getRoomId(), enterRoom.getData().getRoomInfo().getUid() + "", "", commonModel, 1, enterRoom.getData().getRoomInfo().getRoomCover());//进入房间
            }

            @Override
            public void onRemove(FloatingMagnetView floatingMagnetView) {
                Toast.makeText(MainActivity.this, "我没了", Toast.LENGTH_SHORT).show();
            }
        });

        rotateAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);//持续时间
        rotateAnimation.setFillAfter(true);//动画执行完毕后，组件在其最后一个帧停留
        rotateAnimation.setRepeatMode(Animation.RESTART);//按哪种方式执行动画
        rotateAnimation.setInterpolator(new LinearInterpolator());//线性插值器
        rotateAnimation.setRepeatCount(Animation.INFINITE);//一直执行动画
        imgHeader.startAnimation(rotateAnimation);
    }


    /**
     * 收到消息，会自动处理，跳转指定页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        // EventBus entry point, run on the main thread. Tags are matched in order: "102" finishes,
        // "105" attaches the floating view to this activity before showFlow, "107" removes it,
        // "yuedu" and "0002" refresh badges, and "0003" to "0005" switch tabs. Unknown tags do
        // nothing. "0003" and "0005" redraw the tab views without changing currentFragmentIndex or
        // running media cleanup; "0004" goes through toNeedFragment(2).
        synchronized (this) {
            String str = event.getTag();
            if ("102".equals(str)) {
                finish();//finish掉主页
            } else if ("105".equals(str)) {
                // attach must come before showFlow, because showFlow adds to the manager and reads
                // its view right away.
                FloatingViewManager.get().attach(this);
                showFlow(event.getEnterRoom());
            } else if ("107".equals(str)) {
                FloatingViewManager.get().remove();
            } else if ("yuedu".equals(str)) {
                getGuanFang();
            } else if ("0002".equals(str)) {
                getOtherUserTwo();
            } else if ("0003".equals(str)) {
                radioShequ.setChecked(true);
                radioHomePage.setChecked(false);
                radioFinder.setChecked(false);
                radioHome.setChecked(false);
                radioCenter.setChecked(false);
                radioMessage.setChecked(false);
                radioMessageOne.setFocusable(false);
                radioMessageTwo.setFocusable(false);
                ivSquareGif.setVisibility(View.VISIBLE);
                ivChatGif.setVisibility(View.GONE);
                ivMessageGif.setVisibility(View.GONE);
                ivMineGif.setVisibility(View.GONE);
                ivExpansionGif.setVisibility(View.GONE);
                ivMessageSelect.setVisibility(View.GONE);
                ivMineSelect.setVisibility(View.GONE);
                ivExpansionSelect.setVisibility(View.GONE);
                ivChatSelect.setVisibility(View.GONE);
                ivSquareSelect.setVisibility(View.VISIBLE);
                ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                        mainCommunityFragment,
                        R.id.frameLayout_main);
            } else if ("0004".equals(str)) {
                Log.d("热聊", "receiveMsg: ");
                radioHome.setChecked(true);
                radioHomePage.setChecked(false);
                radioShequ.setChecked(false);
                radioFinder.setChecked(false);
                radioCenter.setChecked(false);
                radioMessage.setChecked(false);
                radioMessageOne.setFocusable(false);
                radioMessageTwo.setFocusable(false);
                ivSquareGif.setVisibility(View.GONE);
                ivChatGif.setVisibility(View.VISIBLE);
                ivMessageGif.setVisibility(View.GONE);
                ivMineGif.setVisibility(View.GONE);
                ivExpansionGif.setVisibility(View.GONE);
                ivSquareSelect.setVisibility(View.GONE);
                ivMessageSelect.setVisibility(View.GONE);
                ivMineSelect.setVisibility(View.GONE);
                ivExpansionSelect.setVisibility(View.GONE);
                ivChatSelect.setVisibility(View.VISIBLE);
                currentFragmentIndex = 2;
                toNeedFragment(2);

            } else if ("0005".equals(str)) {
                radioHomePage.setChecked(true);
                radioHome.setChecked(false);
                radioShequ.setChecked(false);
                radioFinder.setChecked(false);
                radioCenter.setChecked(false);
                radioMessage.setChecked(false);
                radioMessageOne.setFocusable(false);
                radioMessageTwo.setFocusable(false);
                ivSquareGif.setVisibility(View.GONE);
                ivChatGif.setVisibility(View.GONE);
                ivMessageGif.setVisibility(View.GONE);
                ivMineGif.setVisibility(View.GONE);
                ivExpansionGif.setVisibility(View.VISIBLE);
                ivChatSelect.setVisibility(View.GONE);
                ivSquareSelect.setVisibility(View.GONE);
                ivMessageSelect.setVisibility(View.GONE);
                ivMineSelect.setVisibility(View.GONE);
                ivExpansionSelect.setVisibility(View.VISIBLE);
                ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                        mainFindFragment,
                        R.id.frameLayout_main);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(GetNotifyEvent mGetNotifyEvent) {
        Log.d("notify测试", "开始请求notify");
        notifiyMsg();
    }

    /**
     * Refreshes the home dot from the official-message unread count: 0 hides it, any other value
     * shows it. The null check skips responses that arrive after the bound views are gone.
     */
    private void getGuanFang() {
        RxUtils.loading(commonModel.mini_official(String.valueOf(LoginSession.getLoginData().getUserId())), this)
                .subscribe(new ErrorHandleSubscriber<MiniOfficBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull MiniOfficBean bean) {
                        if (unreadHomeTips == null) {
                            return;
                        }
                        if (bean.getData().getUnread() == 0) {
                            unreadHomeTips.setVisibility(View.GONE);
                        } else {
                            unreadHomeTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Reloads the user's profile. A newer Android version prompts an update. Status 1 copies the
     * profile into the session, and status 2 forces a logout and finishes the screen. The mine dot
     * is updated in every case, even after a logout.
     */
    private void getOtherUserTwo() {
        //用户信息
        RxUtils.loading(commonModel.get_user_info(LoginSession.getLoginData().getUserId()), this)
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("获取用户信息出错了======", "0000");
                    }

                    @Override
                    public void onNext(@NotNull UserBean mLoginBean) {
                        if (!VersionUtil.isLatest(mLoginBean.getData().getAndroid_version())) {
                            VersionUtil.showDialog(MainActivity.this, "有新版本，请更新", mLoginBean.getData().getAndroid_url());
                        }
                        if (mLoginBean.getData().getStatus() == 1) {//已登陆
                            saveUserData(mLoginBean.getData());
                        } else if (mLoginBean.getData().getStatus() == 2) {
                            RongIM.getInstance().logout();
                            RongIM.getInstance().clearConversations(new RongIMClient.UploadMediaCallback() {
                                @Override
                                public void onSuccess(Message message) {

                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode code) {

                                }

                                @Override
                                public void onProgress(Message message, int progress) {

                                }
                            });
                            //清除用户信息
                            EventBus.getDefault().post(new FirstEvent("指定发送", "102"));
                            LoginSession.clearLoginData();
                            ArmsUtils.startActivity(LoginActivity.class);
                            finish();

                            if (RoomBaseActivity.isStart) {
                                RoomBaseActivity.isStart = false;
                            }
                        }
                        // The dot shows when any of the three flags equals 1. Example: is_newpd 0,
                        // is_neworder 1 and is_newpack 0 make it visible; all three at 0 hide it.
                        if (mLoginBean.getData().getIs_newpd() != 1 && mLoginBean.getData().getIs_neworder() != 1 && mLoginBean.getData().getIs_newpack()!=1) {
                            unreadMyTips.setVisibility(View.GONE);
                        } else {
                            unreadMyTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Stores the server's sensitive-word data under "dirtWord"; an error only logs.
     */
    private void getconfigmanage() {
        RxUtils.loading(commonModel.getconfigmanage(LoginSession.getToken2(), String.valueOf(LoginSession.getLoginData().getUserId())), this)
                .subscribe(new ErrorHandleSubscriber<SensitiveBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("获取用户信息出错了======", "0000");
                    }

                    @Override
                    public void onNext(@NotNull SensitiveBean mSensitiveBean) {
                        //存取敏感词汇
                        SharedPreferencesUtils.setParam(MainActivity.this, "dirtWord", mSensitiveBean.data);
                    }
                });
    }

    /**
     * 签到接口
     */
    private SignInDialog signingInWindow;
    /**
     * Created from the first successful sign-in response and reused, so a later show displays the
     * dialog built from that first response.
     */
    private SignSuccessDialog signInWindow;

    /**
     * Daily entry check. When today's sign-in flag is anything but 1, the sign-in dialog is shown;
     * it is built once and reused, and this activity is registered as its listener. When already
     * signed in, the flow goes straight to the birthday check. Two login user properties are
     * incremented on every call, independent of the response.
     */
    private void openApp() {
        RxUtils.loading(commonModel.show_sign(), this)
                .subscribe(new ErrorHandleSubscriber<SignInDisplayBean>(mErrorHandler) {


                    @Override
                    public void onNext(@NotNull SignInDisplayBean signInDisplayBean) {
                        if (signInDisplayBean != null && signInDisplayBean.getData() != null && signInDisplayBean.getData().getSignInFlag() != 1) {//当天没签到
                            if (signingInWindow == null) {
                                signingInWindow = new SignInDialog(MainActivity.this, commonModel, mErrorHandler, signInDisplayBean);
                            }
                            signingInWindow.show();
                            signingInWindow.setSignListener(MainActivity.this);
                            Log.d("首页签到列表", "onNext:当天未签到 ");
                        } else {
                            Log.d("首页签到列表", "onNext:当天已签到 ");
                            initUserInfo();
                        }
                    }
                });
        ThinkingDataUtils.setUserPropertiesAdd("serial_login_days", 1);
        ThinkingDataUtils.setUserPropertiesAdd("acc_login_count", 1);
    }

    /**
     * Callback from the sign-in dialog. Type 0 skips signing and only runs the birthday check. Any
     * other type sends the sign-in request; on code 1 it shows the success dialog and records the
     * reward count and sign-in days. The birthday check runs after the response whatever its code,
     * but not after an error.
     */
    @Override
    public void submitSign(int type) {
        if (type == 0) {
            initUserInfo();
        } else {
            RxUtils.loading(commonModel.signTask(), this)
                    .subscribe(new ErrorHandleSubscriber<SigningBean>(mErrorHandler) {
                        @Override
                        public void onNext(@NotNull SigningBean bean) {
                            if (bean.getCode() == 1) {
                                if (signInWindow == null) {
                                    signInWindow = new SignSuccessDialog(MainActivity.this, bean);
                                }
                                signInWindow.show();

                                ThinkingDataUtils.thinkingDataTrackBySign("星愿", bean.getData().getAwardCount(), String.valueOf(bean.getData().getSignDays()));
                                AppLifecyclesImpl.setThinkingSuperProperties("acc_sign_days", String.valueOf(bean.getData().getSignDays()));
                            }

                            initUserInfo();
                        }
                    });

        }
    }

    /**
     * Birthday check. The dialog opens only when the code is 1, data is present and birthdayNotice
     * is exactly the string "true". The data is stored in userInfoBean first, because
     * initBirthdayDialog reads it when it creates the dialog.
     */
    private void initUserInfo() {
        //获取用户信息，处理生日特权逻辑
        RxUtils.loading(commonModel.get_user_info(LoginSession.getLoginData().getUserId()), this)
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull UserBean mLoginBean) {
                        Log.d("获取生日特权信息", new Gson().toJson(mLoginBean));
                        if (mLoginBean.getCode() == 1 && mLoginBean.getData() != null) {
                            if (!TextUtils.isEmpty(mLoginBean.getData().getBirthdayNotice()) &&
                                    mLoginBean.getData().getBirthdayNotice().equals("true")) {
                                userInfoBean = mLoginBean.getData();
                                Log.d("生日特权", "onNext: 领取生日礼物，名称:" + userInfoBean.getBirthdayGiftName() + ";礼物数量：" + userInfoBean.getBirthdayGiftCount());
                                initBirthdayDialog();


                            } else {
                                Log.d("生日特权", "onNext: 等级不够，无法领取");
                            }
                        }
                    }
                });
    }


    /**
     * Copies birthday, avatar, nickname, gender and ID-card status into the cached login data,
     * saves it, then reloads the session so LoginSession reflects the saved copy. It expects a
     * logged-in session, because the cached data is used without a null check.
     */
    public void saveUserData(UserBean.DataBean dataBean) {
        LoginData loginData = LoginSession.getLoginData();
        loginData.setBirthday(dataBean.getBirthday());
        loginData.setHeadimgurl(dataBean.getHeadimgurl());
        loginData.setNickname(dataBean.getNickname());
        loginData.setSex(dataBean.getSex());
        loginData.setIs_idcard(dataBean.getIs_idcard());
        loginData.save();
        LoginSession.loadLoginData();
    }

    /**
     * Fetches the per-category official-message unread counts and passes them to showUnread.
     */
    private void loadMessage() {
        RxUtils.loading(commonModel.mini_official(), this)
                .subscribe(new ErrorHandleSubscriber<MiniOfficeBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull MiniOfficeBean bean) {
                        showUnread(bean);
                    }
                });
    }

    /**
     * 设置未读消息数量
     *
     * @param bean 小秘书bena
     */
    @SuppressLint("SetTextI18n")
    private void showUnread(MiniOfficeBean bean) {
        // The total is reset before summing so a repeated call does not add to the old value. The
        // IM unread total is then requested and the two are combined. Example: 2 + 1 + 0 = 3
        // official, plus an IM total of 5, sends 8 to onCountChanged. An IM error leaves the badge
        // unchanged.
        totalMessageCount = 0;
        totalMessageCount += bean.getData().getSystem().getUnread();
        totalMessageCount += bean.getData().getActivity().getUnread();
        totalMessageCount += bean.getData().getOfficial().getUnread();

        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMSendCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                onCountChanged((int) (aLong + totalMessageCount));
            }

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * 延时后在主线程解析推送消息并按类型分发
     */
    private void sendMsg(String test, long delay) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PushBean pushBean = JSON.toJavaObject(JSON.parseObject(test), PushBean.class);
                            if (TextUtils.equals(pushBean.type, "gift")) {
                                LogUtils.debugInfo("自己发送消息====" + pushBean.toString());
                                EventBus.getDefault().post(new FirstEvent(pushBean, "121"));
                            } else if (TextUtils.equals(pushBean.type, "award")) {
                                LogUtils.debugInfo("自己发送消息====" + pushBean.toString());
                                EventBus.getDefault().post(new FirstEvent(pushBean, "142"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Renders the combined unread count. 0 hides both the home dot and the numeric badge; any
     * other value shows both with the number as text. It returns early when the bound views are
     * gone.
     */
    public void onCountChanged(int unread) {
        if (unreadHomeTips == null) return;
        if (unread == 0) {
            unreadHomeTips.setVisibility(View.GONE);
            rlMessageCount.setVisibility(View.GONE);
        } else {
            unreadHomeTips.setVisibility(View.VISIBLE);
            rlMessageCount.setVisibility(View.VISIBLE);
            tvMessageCount.setText(unread + "");
        }
    }

    /**
     * Registers the activity with ActivityTaskManager and starts the keep-alive service. It also
     * looks up the onboarding tips with findViewById, whose results may be null, hence the checks.
     * Unless "isMianHelp" is stored, tip box 1 appears at once and tip box 11 appears 500 ms
     * later.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("生命周期", "main onCreate");
        ActivityTaskManager.getInstance().put(this);
        RoomHelper.startKeepLiveService(getApplicationContext());
        tip_box1 = (LinearLayout) findViewById(R.id.tip_box1);
        tip_box11 = (LinearLayout) findViewById(R.id.tip_box11);
        btn1 = (LinearLayout) findViewById(R.id.btn1);
        tip_box2 = (LinearLayout) findViewById(R.id.tip_box2);
        btn2 = (LinearLayout) findViewById(R.id.btn2);

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        boolean isMianHelp = prefs.getBoolean("isMianHelp", false);
        if (!isMianHelp) {
            if (tip_box1 != null) {
                tip_box1.setVisibility(View.VISIBLE);
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tip_box11 != null) {
                        tip_box11.setVisibility(View.VISIBLE);
                    }
                }
            }, 500);
        }

    }

    private VelocityTracker mVelocityTracker;


    /**
     * Teardown: the shared TRTC instance is destroyed, the room group left, and each IM listener
     * this screen registered is removed. The barrage view, the toast banner (cancelled only if the
     * app is in the background) and the float window are released inside a try block, so an
     * exception there is printed rather than thrown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }

        TRTCCloud.destroySharedInstance();
        V2TIMManager.getInstance().quitGroup(RoomBaseActivity.roomId, null);
        if (groupListener != null) {
            V2TIMManager.getInstance().removeGroupListener(groupListener);
        }
        if (imSdkListener != null) {
            V2TIMManager.getInstance().removeIMSDKListener(imSdkListener);
        }
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        }
        try {
            if (barrageView != null) {
                barrageView.destroy();
            }
            if (BackgroundUtils.isBackground(this) == true) {
                Log.d("加入群组", "APP在后台，不飘窗");
                ToastUtil.cancel();
            }
            com.yhao.floatwindow.FloatWindow.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the delayed TimerTask that resets isQuit two seconds after the first back press.
     */
    Timer timer = new Timer();

    /**
     * Back is always consumed. The first press sets isQuit and schedules its reset at 2000 ms; a
     * press while it is set exits the process. Example: a press at t=0 followed by one at t=1.5 s
     * exits, but a second press at t=3 s only shows the toast again. Home is consumed, end-call
     * reports not handled, and other keys fall through to the framework.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isQuit == false) {
                isQuit = true;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                timer.schedule(task, 2000);
            } else {
                finish();
                System.exit(0);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_ENDCALL) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the stored "isOnSeat" flag whenever the screen resumes with no room running.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!RoomBaseActivity.isStart) {
            SPUtils.getInstance().put("isOnSeat", false);
        }
        Log.d("生命周期", "main onResume");

    }

    /**
     * Routes notification intents. current_pos 4 opens the mine tab. current_pos 3 opens the
     * messages tab, then either shows current_url in a web page with "&token=" and the token
     * appended, or enters a room from the custom extras. Other values do nothing. A room with
     * custom_roomPid goes through enterH5Data; otherwise, after clearing "historyMsg", enterData
     * runs, and either path requires a non-empty room id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("生命周期", "onNewIntent");
        Log.d("current_pos", intent.getIntExtra("current_pos", 0) + "" + "----" + currentFragmentIndex);

        if (intent.getIntExtra("current_pos", 0) == 4) {
            toNeedFragment(4);
        } else if (intent.getIntExtra("current_pos", 0) == 3 && intent.getIntExtra("current_pos", 0) == 3) {
            if (intent.getStringExtra("current_url") != null) {

                toNeedFragment(3);
                Intent intent1 = new Intent(MainActivity.this, CompWebViewActivity.class);
                intent1.putExtra("url", intent.getStringExtra("current_url") + "&token=" + LoginSession.getToken2());
                intent1.putExtra("title", "车票活动");
                startActivity(intent1);
            } else {
                String customRoomId = intent.getStringExtra("custom_room_id");
                String customUserId = intent.getStringExtra("custom_user_id");
                String custom_roomPid = intent.getStringExtra("custom_roomPid");
                enterRoomReport(customRoomId);
                if (!TextUtils.isEmpty(custom_roomPid)) {
                    if (!TextUtils.isEmpty(customRoomId)) {
                        enterH5Data(custom_roomPid, true, customRoomId, LoginSession.getLoginData().getUserId() + "", "", commonModel, 1, LoginSession.getLoginData().getHeadimgurl());
                    }
                } else {
                    if (!TextUtils.isEmpty(customRoomId)) {
                        if (SPUtils.getInstance().contains("historyMsg")) {
                            SPUtils.getInstance().remove("historyMsg");
                        }
                        enterData(customRoomId, customUserId, "", commonModel, 1, "");
                    }
                }
            }
        }
    }

    /**
     * Reports a room entry with source value 1; the response is ignored.
     */
    public void enterRoomReport(String roomId) {
        RxUtils.loading(commonModel.enter_room_report(roomId, 1), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull BaseBean subBaseBean) {

                    }
                });

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("生命周期", "main onStart");

    }

    /**
     * Cancels the banner being shown and empties the queued tasks, so banners received before the
     * screen stopped are dropped rather than shown when it returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d("onStop", "onStop:----停止飘窗 ");
        ToastUtil.cancel();
        homePushTaskHelp.getLineUpBeans().clear();
    }

    /**
     * Asks the server to leave the room. On code 1, it clears RoomBaseActivity.isStart, finishes
     * the room activity, removes the floating view, sends channel message 31, clears the room's
     * TRTC state and records an analytics event with the room's details when enterRoom is given.
     * Any other code shows the server's message. It dereferences RoomBaseActivity.mContext, so a
     * room activity must still exist when the response arrives.
     */
    public void quit_room(String roomId, EnterRoom enterRoom) {
        RxUtils.loading(commonModel.quit_room(roomId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(@NotNull Throwable t) {
                super.onError(t);

            }

            @Override
            public void onNext(@NotNull BaseBean loginBean) {
                String roomName, roomIntro, ownerName, roomType;
                int hot;
                boolean keepInd;
                if (loginBean.getCode() == 1) {
                    RoomBaseActivity.isStart = false;
                    RoomBaseActivity.mContext.finish();
                    FloatingViewManager.get().remove();
                    RoomBaseActivity.mContext.sendChannelMessage(31);
                    RoomBaseActivity.mContext.clearTrtc();
                    if (enterRoom != null) {
                        roomName = enterRoom.getData().getRoomInfo().getRoomName();
                        roomIntro = enterRoom.getData().getRoomInfo().getRoomIntro();
                        ownerName = enterRoom.getData().getOwner().getNickname();
                        hot = enterRoom.getData().getRoomInfo().getHot();
                        keepInd = enterRoom.getData().isKeepInd();
                        roomType = enterRoom.getData().getRoomInfo().getRoomType();
                        ThinkingDataUtils.thinkingDataByQuitRoom(roomId, roomName, roomIntro, roomType, ownerName, hot, keepInd);
                    }

                } else {
                    toast(loginBean.getMessage());
                }
            }
        });

    }

    /**
     * Text bubble provider for the second IM service that draws sent messages in white and
     * received ones in black. The rc_text colour on the outer holder is also set to white after
     * the default binding.
     */
    public class MyTextMessageItemProvider extends TextMessageItemProvider {

        @Override
        protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder contentViewHolder,
                                                    TextMessage message, UiMessage uiMessage,
                                                    int position, List<UiMessage> list,
                                                    IViewProviderListener<UiMessage> listener) {
            super.bindMessageContentViewHolder(viewHolder, contentViewHolder, message, uiMessage, position, list, listener);
            TextView tv = (TextView) contentViewHolder.itemView;
            viewHolder.setTextColor(R.id.rc_text, Color.WHITE);
            tv.setTextColor(Color.WHITE);
            if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                tv.setTextColor(Color.WHITE);
            } else {
                tv.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Back-press counter for onBackPressed, either 0 or 1. It is also written from the reset
     * thread that onBackPressed starts.
     */
    private int mBackKeyPressedTimes = 0;

}
