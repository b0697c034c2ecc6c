/*
 * Drives the caller's side of a one-to-one voice call. initData fills in both parties' names and
 * portraits, enters the TRTC room, and starts the ring tone. The listener's onEnterRoom then sends
 * the invite. EventBus strings received on the main thread move the call on: answering stops the
 * ring, swaps the layouts and starts a per-second timer, while the other signals leave the room
 * and close the screen. A local hang-up, from the button or from the back dialog, leaves the room
 * and sends "3" or "4" depending on isAnswer, and this activity's onSuccess or onError then closes
 * it. mTRTCCloud, player and mTimeHandler are shared by these paths and torn down in onExitRoom
 * and onDestroy.
 */
package com.um.qianqian.activity.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.StringUtil;
import com.um.qianqian.utils.im.ImUtils;
import com.um.qianqian.utils.im.MessageCallBack;
import com.um.qianqian.utils.im.TRTCUtils;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for an outgoing voice call. It enters a room named after the caller's own user id, invites
 * the other side to it and loops a ring until the other side answers. It reacts to call-state
 * strings posted on EventBus and also acts as the send callback for the hang-up signal.
 */
public class VoiceCallActivity extends MyBaseArmActivity implements IRongCallback.ISendMessageCallback, MessageCallBack {
    @BindView(R.id.call_vocie_bg)
    ImageView callVocieBg;
    @BindView(R.id.call_voice_head)
    ImageView callVoiceHead;
    @BindView(R.id.call_vocie_name)
    TextView voiceName;
    @BindView(R.id.call_vocie_lin)
    LinearLayout callVocieLin;
    @BindView(R.id.answer_voice_other)
    ImageView answerVoiceOther;
    @BindView(R.id.answer_voice_other_name)
    TextView answerVoiceOtherName;
    @BindView(R.id.answer_voice_mine)
    ImageView answerVoiceMine;
    @BindView(R.id.answer_voice_mine_name)
    TextView answerVoiceMineName;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.answer_voice_lin)
    LinearLayout answerVoiceLin;
    @BindView(R.id.hang_up)
    ImageView hangUp;
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.voice_gif)
    ImageView voiceGif;
    @Inject
    CommonModel commonModel;
    Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    /**
     * Delay, in milliseconds, for the WHAT_PAUSE message that onPause schedules. 60 * 1000 is one
     * minute.
     */
    protected static final long WAIT_TIME = 60 * 1000;
    /**
     * Absolute uptime target for the next timer tick. It grows by exactly 1000 for each tick.
     */
    protected long mNextTimeMillis;
    /**
     * Whole seconds of the call shown so far. It is reset to 0 when the call is answered.
     */
    protected long mTotalChatSecondTime;
    protected TimeHandler mTimeHandler;
    protected final String TAG = "wxy";
    private TRTCUtils instance;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_voice_call;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The check prevents a second registration if initData runs again on the same instance;
        // EventBus throws on a duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The "isVideo" preference stays true while this screen exists and is set back to false in
        // onDestroy.
        SharedPreferencesUtils.setParam(this, "isVideo", true);
        // The room id is the caller's own user id as a string. The invite and the busy reply both
        // carry this id.
        roomId = LoginSession.getLoginData().getUserId() + "";
        targetId = getIntent().getStringExtra("userid");
        // Cached user info is used if present. Otherwise the info is fetched asynchronously, and
        // the callback fills the same four views later.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        if (userInfo != null) {
            Glide.with(this)
                    .load(userInfo.getPortraitUri())
                    .into(callVoiceHead);
            voiceName.setText(userInfo.getName());
            Glide.with(this)
                    .load(userInfo.getPortraitUri())
                    .into(answerVoiceOther);
            answerVoiceOtherName.setText(userInfo.getName());
        } else {
            ImUtils.getInstance().getUserInfo(commonModel, mErrorHandler, this, targetId, new ImUtils.UserInfoCallBack() {
                @Override
                public void userInfo(UserInfo userInfo) {
                    Glide.with(VoiceCallActivity.this)
                            .load(userInfo.getPortraitUri())
                            .into(callVoiceHead);
                    voiceName.setText(userInfo.getName());
                    Glide.with(VoiceCallActivity.this)
                            .load(userInfo.getPortraitUri())
                            .into(answerVoiceOther);
                    answerVoiceOtherName.setText(userInfo.getName());
                }
            });
        }

        Glide.with(this)
                .load(LoginSession.getLoginData().getHeadimgurl())
                .into(answerVoiceMine);
        answerVoiceMineName.setText(LoginSession.getLoginData().getNickname());

        Glide.with(this).asGif().load(R.mipmap.voice_call).into(voiceGif);

        // The listener is attached before entering the room; without it, onEnterRoom would never
        // send the invite.
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(cloudListener);
        instance = TRTCUtils.getInstance(this);
        instance.enterRoomTRTC(mTRTCCloud, roomId, 2, null);
        // The ring comes from the call.mp3 asset and loops until the call is answered or the
        // screen is destroyed. try-with-resources closes the descriptor once playback has been set
        // up. On IOException only a stack trace is printed and no ring plays.
        player = new MediaPlayer();
        AssetManager activityManager = getResources().getAssets();
        try (AssetFileDescriptor fileDescriptor = activityManager.openFd("call.mp3")) {
            player.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            player.prepare();
            player.setLooping(true);
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否可以执行点击返回事件
     */
    private boolean canBackPressed() {
        // The dialog's exit button takes the same path as the hang-up button: leave the room, then
        // send "4" if the call was answered or "3" if not. The send callback closes the screen.
        new AlertDialog.Builder(this)
                .setTitle("是否退出语音通话")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        instance.exitRoom(mTRTCCloud);
                        if (isAnswer) {
                            ImUtils.getInstance().sendVoiceMsg("4", LoginSession.getLoginData().getUserId() + "", targetId, VoiceCallActivity.this);
                        } else {
                            ImUtils.getInstance().sendVoiceMsg("3", LoginSession.getLoginData().getUserId() + "", targetId, VoiceCallActivity.this);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
        // This always returns false, so back never closes the screen directly; the screen closes
        // only through the dialog's exit path.
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!canBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Teardown undoes initData: it clears the preference flag, unregisters from EventBus,
        // cancels any pending timer ticks, and stops and releases the ring player. The TRTC room
        // is left elsewhere.
        super.onDestroy();
        SharedPreferencesUtils.setParam(this, "isVideo", false);
        EventBus.getDefault().unregister(this);
        if (mTimeHandler != null) {
            mTimeHandler.release();
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    /**
     * This becomes true only when "2" arrives. It picks the "4" or "3" signal on hang-up and the
     * closing text in onSuccess.
     */
    private boolean isAnswer = false;

    /**
     * 挂断的消息回调
     */
    @Override
    public void onSuccess(Message message) {
        // Runs after the hang-up signal is delivered. It then posts a plain text note to the same
        // chat, and the screen finishes only when that text is sent successfully.
        String content = isAnswer ? "通话结束" : "通话已取消";
        ImUtils.getInstance().sendTextMsg(targetId, conversationType, content, new MessageCallBack() {
            @Override
            public void success(Message message) {
                finish();
            }
        });
    }

    /**
     * If the hang-up signal fails, the room has already been left, so the screen closes.
     */
    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        finish();
    }

    /**
     * Created and started in initData, stopped when the call is answered, and released and nulled
     * in onDestroy.
     */
    MediaPlayer player = null;
    /**
     * The icon and route follow this flag. The first click sets route 0 and the voice_sel icon,
     * and the next click switches back to route 1.
     */
    boolean isSpeaker = false;

    @OnClick({R.id.hang_up, R.id.voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hang_up:
                instance.exitRoom(mTRTCCloud);
                if (isAnswer) {
                    ImUtils.getInstance().sendVoiceMsg("4", LoginSession.getLoginData().getUserId() + "", targetId, VoiceCallActivity.this);
                } else {
                    ImUtils.getInstance().sendVoiceMsg("3", LoginSession.getLoginData().getUserId() + "", targetId, VoiceCallActivity.this);
                }
                break;
            case R.id.voice:
                // onExitRoom nulls mTRTCCloud, so after the room has been left the audio toggle
                // does nothing.
                if (mTRTCCloud == null) {
                    break;
                }
                if (isSpeaker) {
                    mTRTCCloud.setAudioRoute(1);
                    voice.setImageResource(R.mipmap.voice_unsel);
                    isSpeaker = false;
                } else {
                    mTRTCCloud.setAudioRoute(0);
                    voice.setImageResource(R.mipmap.voice_sel);
                    isSpeaker = true;
                }
                break;
        }
    }

    /**
     * targetId comes from the "userid" intent extra and is the peer that every signal and text is
     * sent to.
     */
    private String roomId, targetId;

    private boolean mPaused;

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        if (mTimeHandler != null) {
            // The pause message is scheduled only while a call timer exists, and onResume cancels
            // it if the screen returns first.
            mTimeHandler.sendEmptyMessageDelayed(TimeHandler.WHAT_PAUSE, WAIT_TIME);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPaused) {
            if (mTimeHandler != null) {
                mTimeHandler.removeMessages(TimeHandler.WHAT_PAUSE);
            }
        }
        mPaused = false;
    }

    /**
     * Schedules the per-second call timer on the main thread. release clears both the pending
     * ticks and the activity reference.
     */
    protected static class TimeHandler extends Handler {
        private final static int WHAT_CHAT_TIME_CHANGED = 0;
        private final static int WHAT_PAUSE = 1;
        private VoiceCallActivity mChatBaseActivity;

        public TimeHandler(VoiceCallActivity chatBaseActivity) {
            this.mChatBaseActivity = new WeakReference<>(chatBaseActivity).get();
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // After release the reference is null, so a tick that was already queued does nothing.
            if (mChatBaseActivity != null) {
                switch (msg.what) {
                    case WHAT_CHAT_TIME_CHANGED:
                        mChatBaseActivity.onChatTimeChanged();
                        break;
                }
            }
        }

        public void release() {
            removeCallbacksAndMessages(null);
            mChatBaseActivity = null;
        }
    }

    /**
     * Each tick shows the current total and then schedules the next one at an absolute time. For
     * example, starting at uptime 5000, the first call shows 0 ms and schedules 6000, and the next
     * shows 1000 ms and schedules 7000. Because each target is the start plus n * 1000, a late
     * handling does not shift later ticks.
     */
    private void onChatTimeChanged() {
        if (voiceTime != null) {
            voiceTime.setText(StringUtil.getDurationText2(mTotalChatSecondTime * 1000L));
        }
        if (mTimeHandler != null) {
            mNextTimeMillis += 1000;
            mTotalChatSecondTime++;

            mTimeHandler.sendEmptyMessageAtTime(TimeHandler.WHAT_CHAT_TIME_CHANGED, mNextTimeMillis);
        }
    }

    /**
     * The handler is reused if one exists, with its pending ticks removed first, so that only one
     * tick chain runs.
     */
    protected void startChatTimeChange() {
        if (mTimeHandler == null) {
            mTimeHandler = new TimeHandler(this);
        } else {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
        // The timer base is taken from uptimeMillis, the clock that sendEmptyMessageAtTime
        // expects.
        mNextTimeMillis = SystemClock.uptimeMillis();
        mTotalChatSecondTime = 0;
        if (mTimeHandler != null) {
            // The first tick is sent immediately, so the display shows zero at once instead of
            // after one second.
            mTimeHandler.sendEmptyMessage(TimeHandler.WHAT_CHAT_TIME_CHANGED);
        }
    }

    /**
     * Call-state strings posted on EventBus arrive here on the main thread. Strings that match no
     * case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String type) {
        switch (type) {
            case "2"://接听
                // The ring is stopped but not released. onDestroy releases it later.
                player.stop();
                isAnswer = true;
                answerVoiceLin.setVisibility(View.VISIBLE);
                callVocieLin.setVisibility(View.GONE);
                voiceTime.setVisibility(View.VISIBLE);

                startChatTimeChange();
                break;
            case "0"://忙线
                // The room is left at once and the toast appears at once. The screen closes only
                // after the busy text reaches the chat.
                instance.exitRoom(mTRTCCloud);
                ImUtils.getInstance().sendTextMsg(targetId, conversationType, "对方忙线中", new MessageCallBack() {
                    @Override
                    public void success(Message message) {
                        finish();
                    }
                });
                toast("对方正在忙");
                break;
            case "3":
                // Here the screen closes without posting any text to the chat.
                instance.exitRoom(mTRTCCloud);
                toast("对方已取消");
                finish();
                break;
            case "4":
                instance.exitRoom(mTRTCCloud);
                toast("对方已挂断");
                // The closing text is sent after the room has been left. This case also calls
                // finish directly, without waiting for the send.
                ImUtils.getInstance().sendTextMsg(targetId, conversationType, "语音通话已结束", new MessageCallBack() {
                    @Override
                    public void success(Message message) {
                        finish();
                    }
                });
                finish();
                break;
            case "1":
                //当前为忙线
                ImUtils.getInstance().sendVoiceMsg("0", roomId, targetId, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
        }
    }


    @Override
    public void success(Message message) {

    }

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This fills commonModel, which initData needs when the peer's user info is not cached.
        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    private TRTCCloud mTRTCCloud;  // 腾讯云实时音视频SDK的API接口类
    /**
     * These callbacks only log, except onEnterRoom, which also invites the other side ("1" with the
     * room id) once the room is entered, and onExitRoom, which also tears down the SDK.
     */
    TRTCCloudListener cloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            Log.i("wxy", "onEnterRoom: " + result);
            // The invite is sent only for a positive result. Any other result is just logged, no
            // invite goes out, and the ring keeps playing.
            if (result > 0) {
                // The invite is sent with a null callback, so its delivery result is not handled.
                ImUtils.getInstance().sendVoiceMsg("1", roomId, targetId, null);
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
            Log.i("wxy", "onError: " + errCode + "===" + errMsg);
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            Log.i("wxy", "onExitRoom: " + reason);
            // The listener is detached and the field nulled before the shared instance is
            // destroyed. Later code that checks mTRTCCloud for null then skips the SDK.
            mTRTCCloud.setListener(null);
            mTRTCCloud = null;
            TRTCCloud.destroySharedInstance();
        }


        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            Log.i("wxy", "onUserAudioAvailable: " + userId);
        }
    };
}
