/*
 * Runs the screen for an incoming voice call: it rings, lets the user answer or hang up, and runs
 * a call timer once connected. initData loads the caller's name and avatar, attaches cloudListener
 * to the shared TRTC instance and loops an asset ringtone. Answering stops the ring, swaps the
 * layout and enters the TRTC room named by roomId. Signalling goes through ImUtils.sendVoiceMsg
 * with string codes; this activity is the send callback, so it posts a closing text and finishes.
 * Codes from the peer arrive through EventBus at receiveMsg. The "isVideo" preference is true
 * while the screen is up and reset on hang-up, on the exit dialog and in onDestroy.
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
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.StringUtil;
import com.um.qianqian.utils.im.ImUtils;
import com.um.qianqian.utils.im.MessageCallBack;
import com.um.qianqian.utils.im.TRTCUtils;
import com.um.qianqian.utils.im.custommsg.VoiceAnswerMsg;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceAnswerActivity extends MyBaseArmActivity implements IRongCallback.ISendMessageCallback {
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.hang_up)
    ImageView hangUp;
    @BindView(R.id.answer)
    ImageView answer;
    @BindView(R.id.answer_lin)
    LinearLayout answerLin;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.call_voice_head)
    ImageView callVoiceHead;
    @BindView(R.id.voice_name)
    TextView voiceName;
    @BindView(R.id.call_vocie_lin)
    LinearLayout callVocieLin;
    @BindView(R.id.answer_voice_mine)
    ImageView answerVoiceMine;
    @BindView(R.id.answer_voice_mine_name)
    TextView answerVoiceMineName;
    @BindView(R.id.answer_voice_other)
    ImageView answerVoiceOther;
    @BindView(R.id.answer_voice_other_name)
    TextView answerVoiceOtherName;
    @BindView(R.id.answer_voice_lin)
    LinearLayout answerVoiceLin;
    @BindView(R.id.voice_gif)
    ImageView voiceGif;
    @BindView(R.id.call_vocie_bg)
    ImageView callVocieBg;
    @Inject
    CommonModel commonModel;

    /**
     * Process-wide TRTC instance obtained in initData; its listener is cleared in onDestroy.
     */
    private TRTCCloud mTRTCCloud;
    /**
     * Peer's id from the launching intent; it serves as the TRTC room id, the IM conversation
     * target and both id arguments to sendVoiceMsg.
     */
    private String roomId;
    /**
     * UTF-8 JSON payload rebuilt in onEnterRoom each time a room is entered successfully.
     */
    private byte[] bytes;
    private boolean mPaused;

    protected final String TAG = "wxy";
    /**
     * Drives the one-second call timer; created on the first answer and released in onDestroy.
     */
    protected TimeHandler mTimeHandler;
    /**
     * Whole seconds elapsed since answering, shown by onChatTimeChanged.
     */
    protected long mTotalChatSecondTime;
    /**
     * Absolute uptime of the next tick; ticks are scheduled at fixed times rather than by delay,
     * so lateness in handling one tick does not accumulate.
     */
    protected long mNextTimeMillis;
    Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    MediaPlayer player = null;
    /**
     * Delay before the WHAT_PAUSE message posted in onPause fires: 60 000 ms.
     */
    protected static final long WAIT_TIME = 60 * 1000;
    /**
     * Set once the user taps answer; it decides whether hang-up sends "4" or "3" and which closing
     * text onSuccess posts.
     */
    boolean isAnswer;
    private TRTCUtils instance;
    /**
     * Starts false; each tap on the voice button flips it and switches the audio route.
     */
    boolean isSpeaker = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_voice_answer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SharedPreferencesUtils.setParam(this, "isVideo", true);
        roomId = getIntent().getStringExtra("roomId");
        // Tries Rong's local user cache first; a null result falls back to an asynchronous lookup
        // whose callback fills the same four views later.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(roomId);
        if (userInfo != null) {
            Glide.with(this).load(userInfo.getPortraitUri()).into(callVoiceHead);
            voiceName.setText(userInfo.getName());
            Glide.with(this).load(userInfo.getPortraitUri()).into(answerVoiceOther);
            answerVoiceOtherName.setText(userInfo.getName());
        } else {
            ImUtils.getInstance().getUserInfo(commonModel, mErrorHandler, VoiceAnswerActivity.this, roomId, new ImUtils.UserInfoCallBack() {
                @Override
                public void userInfo(UserInfo info) {
                    Glide.with(VoiceAnswerActivity.this).load(info.getPortraitUri()).into(callVoiceHead);
                    voiceName.setText(info.getName());
                    Glide.with(VoiceAnswerActivity.this).load(info.getPortraitUri()).into(answerVoiceOther);
                    answerVoiceOtherName.setText(info.getName());
                }
            });
        }
        // The listener is attached before any answer is possible, since the result of entering the
        // room arrives through cloudListener.onEnterRoom.
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(cloudListener);
        Glide.with(this).load(LoginSession.getLoginData().getHeadimgurl()).into(answerVoiceMine);
        answerVoiceMineName.setText(LoginSession.getLoginData().getNickname());
        Glide.with(this).asGif().load(R.mipmap.voice_call).into(voiceGif);
        instance = TRTCUtils.getInstance(this);
        // The ringtone loops until answer stops it or onDestroy releases it; if the asset cannot
        // be opened or prepared, the IOException is only printed and nothing plays.
        player = new MediaPlayer();
        AssetManager am = getResources().getAssets();
        try {
            AssetFileDescriptor afd = am.openFd("call.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.setLooping(true);
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the exit confirmation and returns false in every case, so onBackPressed never reaches
     * super; leaving happens through the dialog's positive button and the send callbacks that
     * follow it.
     */
    private boolean canBackPressed() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("是否退出语音通话")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferencesUtils.setParam(VoiceAnswerActivity.this, "isVideo", false);
                        // Same branching as the hang-up button: a connected call leaves the TRTC
                        // room and sends "4", an unanswered one sends "3". The activity then
                        // finishes from onSuccess or onError.
                        if (isAnswer) {
                            instance.exitRoom(mTRTCCloud);
                            ImUtils.getInstance().sendVoiceMsg("4",roomId,roomId,VoiceAnswerActivity.this);
                        } else {
                            ImUtils.getInstance().sendVoiceMsg("3",roomId,roomId,VoiceAnswerActivity.this);

                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @OnClick({R.id.voice, R.id.hang_up, R.id.answer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.voice:  //开启免提
                // Alternates between audio routes 0 and 1 and sets the icon to match the new
                // isSpeaker value.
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
            case R.id.hang_up:
                SharedPreferencesUtils.setParam(this, "isVideo", false);
                // Unlike the dialog path, hang-up calls finish right away, so the send callback's
                // closing text and its own finish run after the activity is already finishing.
                if (isAnswer) {  //已连接
                    instance.exitRoom(mTRTCCloud);
                    ImUtils.getInstance().sendVoiceMsg("4",roomId,roomId,this);

                } else {
                    ImUtils.getInstance().sendVoiceMsg("3",roomId,roomId,this);
                }
                finish();
                break;
            case R.id.answer:
                // Stops the ringtone before joining the room; the player is kept for onDestroy to
                // release.
                player.setLooping(false);
                player.stop();
                isAnswer = true;
                // Switches from the ringing layout to the in-call one: the speaker toggle, both
                // avatars and the timer appear, and the answer button and caller block are hidden.
                voice.setVisibility(View.VISIBLE);
                answer.setVisibility(View.GONE);
                answerVoiceLin.setVisibility(View.VISIBLE);
                callVocieLin.setVisibility(View.GONE);
                voiceTime.setVisibility(View.VISIBLE);
                // The outcome of entering the room arrives later in cloudListener.onEnterRoom,
                // which is what notifies the peer.
                instance.enterRoomTRTC(mTRTCCloud, roomId, 2, null);
                startChatTimeChange();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers exits that skip the hang-up paths, such as a finish from receiveMsg.
        SharedPreferencesUtils.setParam(this, "isVideo", false);
        EventBus.getDefault().unregister(this);
        // Detaching the listener stops TRTC callbacks from reaching this destroyed activity.
        mTRTCCloud.setListener(null);
        if (mTimeHandler != null) {
            mTimeHandler.release();
        }
        // stop is called only while the ringtone is still playing; release runs either way, and
        // the field is nulled.
        if (player != null) {
            if (player.isPlaying()) {
                player.setLooping(false);
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    protected void startChatTimeChange() {
        // A repeat call clears pending ticks on the existing handler instead of creating a second
        // one, so only one tick chain runs.
        if (mTimeHandler == null) {
            mTimeHandler = new TimeHandler(this);
        } else {
            mTimeHandler.removeCallbacksAndMessages(null);
        }

        // Example: started at uptime 5000, the first tick runs at once and shows 0 s, the next is
        // due at 6000 and shows 1 s, and the one at 7000 shows 2 s.
        mNextTimeMillis = SystemClock.uptimeMillis();
        mTotalChatSecondTime = 0;
        if (mTimeHandler != null) mTimeHandler.sendEmptyMessage(TimeHandler.WHAT_CHAT_TIME_CHANGED);
    }

    /**
     * Shows the current count, then schedules the next tick and increments, so the nth tick after
     * answering shows n seconds; the formatter takes milliseconds, hence the factor of 1000.
     */
    private void onChatTimeChanged() {
        if (voiceTime != null) voiceTime.setText(StringUtil.getDurationText2(mTotalChatSecondTime * 1000));
        if (mTimeHandler != null) {
            // The += advances the stored deadline before passing it, so each tick is due exactly
            // 1000 ms after the previous deadline even if this one ran late.
            mTimeHandler.sendEmptyMessageAtTime(TimeHandler.WHAT_CHAT_TIME_CHANGED, mNextTimeMillis += 1000);
            mTotalChatSecondTime += 1;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posts WHAT_PAUSE to fire after WAIT_TIME unless onResume removes it first; nothing is
        // posted if the call was never answered, because the handler is still null.
        mPaused = true;

        if (mTimeHandler != null) {
            mTimeHandler.sendEmptyMessageDelayed(TimeHandler.WHAT_PAUSE, WAIT_TIME);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a resume that follows a pause removes the pending WAIT_TIME message.
        if (mPaused) {
            if (mTimeHandler != null) {
                mTimeHandler.removeMessages(TimeHandler.WHAT_PAUSE);
            }
        }

        mPaused = false;
    }

    @Override
    public void onAttached(Message message) {

    }

    /**
     * Called after a sendVoiceMsg that passed this activity as callback. It posts a closing text
     * to the peer: "通话结束" if the call was answered, "通话已取消" if not. The activity finishes only
     * after that text is sent.
     */
    @Override
    public void onSuccess(Message message) {
        String content = "通话已取消";
        if (isAnswer) {
            content = "通话结束";
        }
        ImUtils.getInstance().sendTextMsg(roomId, conversationType, content, new MessageCallBack() {
            @Override
            public void success(Message message) {
                finish();
            }
        });

    }

    /**
     * A failure sending the voice signal still closes the screen, without a closing text.
     */
    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        finish();
    }

    /**
     * String codes arrive from EventBus on the main thread: "1" is answered with "0" and its send
     * result ignored, "4" leaves the room and closes with a toast, and "3" closes with a toast;
     * other strings do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String type) {
        switch (type) {
            case "1":
                ImUtils.getInstance().sendVoiceMsg("0",roomId,roomId,new IRongCallback.ISendMessageCallback() {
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
            case "4":
                instance.exitRoom(mTRTCCloud);
                toast("对方已挂断");
                finish();
                break;
            case "3":
                toast("对方已取消");
                finish();
                break;
        }
    }

    /**
     * Room events for the shared TRTC instance; every callback logs under TAG, and onEnterRoom
     * also sends a message to the peer.
     */
    TRTCCloudListener cloudListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extInfo) {
            super.onError(errCode, errMsg, extInfo);
            Log.i(TAG, "onError: " + errCode);
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            Log.i(TAG, "onEnterRoom: " + result);
            // Only a positive result sends the payload; any other value is only logged.
            if (result > 0) {
                // The payload is {"type":"2","roomId":own user id}; its roomId key carries the
                // local user's id, not the roomId field.
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "2");
                    object.put("roomId", LoginSession.getLoginData().getUserId() + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    bytes = object.toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                //发送房间号 给对方
                VoiceAnswerMsg messageContent = new VoiceAnswerMsg(bytes);
                // Sent in the PRIVATE conversation keyed by roomId, the peer's id; a send error is
                // only logged.
                Message message = Message.obtain(roomId + "", Conversation.ConversationType.PRIVATE, messageContent);
                RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.i(TAG, "onError: " + errorCode + "===" + message);

                    }

                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }
                });
            }
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            Log.i(TAG, "onExitRoom: " + reason);
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            Log.i(TAG, "onUserAudioAvailable: " + userId);
        }
    };

    /**
     * Posts the tick messages that call back into onChatTimeChanged; release clears pending
     * messages and the activity reference.
     */
    protected static class TimeHandler extends Handler {
        private static final int WHAT_CHAT_TIME_CHANGED = 0;
        private static final int WHAT_PAUSE = 1;

        private VoiceAnswerActivity mChatBaseActivity;

        public TimeHandler(VoiceAnswerActivity chatBaseActivity) {
            WeakReference<VoiceAnswerActivity> weakReference = new WeakReference<>(chatBaseActivity);
            mChatBaseActivity = weakReference.get();
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // Once release has nulled the reference, any message that still reaches this method is
            // ignored.
            if (mChatBaseActivity == null) return;

            switch (msg.what) {
                case WHAT_CHAT_TIME_CHANGED:
                    mChatBaseActivity.onChatTimeChanged();
                    break;
            }
        }

        public void release() {
            removeCallbacksAndMessages(null);
            mChatBaseActivity = null;
        }
    }

}
