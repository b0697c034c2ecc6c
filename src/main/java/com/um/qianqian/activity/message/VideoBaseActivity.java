/*
 * Base screen for a video call. It binds the call layout with ButterKnife and owns the TRTC engine
 * and its listener, the local and remote video views, and a one-second call timer. Subclasses
 * supply the call logic through six abstract hooks, and clicks on the bound views and the back key
 * are routed to them. Room entry goes through enterRoomTRTC; the listener calls enterRooms on
 * success or shows an exit-only dialog on failure. The first remote frame or remote user entry
 * puts the remote view large and the local view small. initTRTC must run before setWindows,
 * enterRoomTRTC or userJoinedView, which all dereference mTRTCCloud.
 */
package com.um.qianqian.activity.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.utils.ActivityUtils;
import com.um.qianqian.utils.GenerateTestUserSig;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.StringUtil;

import java.lang.ref.WeakReference;

public abstract class VideoBaseActivity extends MyBaseArmActivity {

    /**
     * One-minute delay for the WHAT_PAUSE message posted in onPause; handleMessage takes no action
     * for it, and onResume removes it.
     */
    protected static final long WAIT_TIME = 60 * 1000;

    /**
     * Set by initTRTC and nulled by exitRoom, which also destroys the shared instance; several
     * methods treat null as "no engine".
     */
    protected TRTCCloud mTRTCCloud;
    private String roomId;

    /**
     * Handler bound to the looper of the creating thread. A WHAT_CHAT_TIME_CHANGED message calls
     * onChatTimeChanged, which reposts it, forming the tick chain; release() stops the chain.
     */
    protected static class TimeHandler extends Handler {
        private static final int WHAT_CHAT_TIME_CHANGED = 0;
        private static final int WHAT_PAUSE = 1;

        private VideoBaseActivity mChatBaseActivity;

        public TimeHandler(VideoBaseActivity activity) {
            mChatBaseActivity = new WeakReference<>(activity).get();
        }

        @Override
        public void handleMessage(Message msg) {
            VideoBaseActivity baseActivity = mChatBaseActivity;
            // The reference is cleared by release(), so messages still queued after that are
            // dropped.
            if (baseActivity == null) return;
            switch (msg.what) {
                case WHAT_CHAT_TIME_CHANGED:
                    baseActivity.onChatTimeChanged();
                    break;
                case WHAT_PAUSE:
                    break;
                default:
                    break;
            }
        }

        public void release() {
            // A null token removes every pending callback and message, whatever its what code.
            removeCallbacksAndMessages(null);
            mChatBaseActivity = null;
        }
    }

    /**
     * Set in onPause and cleared in onResume; used only to decide whether to remove the WHAT_PAUSE
     * message.
     */
    private boolean mPaused;

    @BindView(R.id.answer)
    ImageView answer;

    @BindView(R.id.answer_lin)
    LinearLayout answerLin;

    @BindView(R.id.video_view)
    FrameLayout videoView;

    @BindView(R.id.video_view_large)
    FrameLayout videoViewLarge;

    @BindView(R.id.hang_up)
    ImageView hangUp;

    @BindView(R.id.video_camera)
    ImageView videoCamera;

    @BindView(R.id.video_time)
    TextView videoTime;


    @BindView(R.id.video_name)
    TextView videoName;

    @BindView(R.id.call_video_head)
    ImageView callVideoHead;

    @BindView(R.id.video_gif)
    ImageView videoGif;

    @BindView(R.id.call_vocie_lin)
    LinearLayout callVocieLin;

    /**
     * Timer state: mNextTimeMillis is the uptime at which the next tick is due, and
     * mTotalChatSecondTime is the elapsed seconds shown on that tick.
     */
    protected TimeHandler mTimeHandler;
    protected long mNextTimeMillis;
    protected long mTotalChatSecondTime;

    /**
     * Engine callbacks; dialogs and the remote-user view change are posted through runOnUiThread.
     */
    protected TRTCCloudListener mTrtcCloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            // A positive result counts as success and hands control to the subclass. Zero or
            // negative shows a non-cancelable dialog carrying the raw result, whose only button
            // finishes the activity.
            if (result > 0) {
                enterRooms();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Avoids showing a dialog over an activity that is already closing.
                        if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(VideoBaseActivity.this)
                                    .setTitle("连接失败")
                                    .setMessage("" + result)
                                    .setCancelable(false)
                                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                });
            }
        }

        /**
         * SDK 错误回调，错误码不大于 0 时提示并退出
         */
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
            if (errCode <= 0) {
                Log.e("====sgm", "onEnterRoom: 进房失败 错误码：" + errCode + ";" + errMsg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(VideoBaseActivity.this)
                                    .setTitle("连接失败")
                                    .setMessage(errMsg)
                                    .setCancelable(false)
                                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                });
                finish();
            }
        }

        @Override
        public void onExitRoom(int i) {
            super.onExitRoom(i);
        }

        /**
         * 收到首帧画面的事件
         */
        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);
            Log.e("====sgm", "onFirstVideoFrame: "+userId);
            // Frames without a user id are ignored, because startRemoteView needs one.
            if (!TextUtils.isEmpty(userId)) {
                userJoinedView(userId);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            Log.e("====sgm", "onRemoteUserEnterRoom: "+userId);
            // Both this and onFirstVideoFrame call userJoinedView, so the remote view can be
            // rebuilt more than once for the same user.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    userJoinedView(userId);
                }
            });
        }

        @Override
        public void onRemoteUserLeaveRoom(String s, int i) {
            super.onRemoteUserLeaveRoom(s, i);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
        }

    };

    /**
     * Shows the elapsed time, then schedules the next tick 1000 ms after the previous target
     * rather than after now, so handler delays do not add up. For example, a start at uptime 50000
     * gives ticks at 50000, 51000 and 52000, showing 0, 1 and 2 seconds.
     */
    private void onChatTimeChanged() {
        if (videoTime != null) {
            videoTime.setText(StringUtil.getDurationText2(mTotalChatSecondTime * 1000));
        }
        //如果Handler不为空，则每一秒刷新下时间显示
        if (mTimeHandler != null) {
            //下一次刷新的时间点
            mNextTimeMillis += 1000;
            //总的进行的时间
            mTotalChatSecondTime++;
            // The literal 0 equals WHAT_CHAT_TIME_CHANGED, which keeps the chain going.
            mTimeHandler.sendEmptyMessageAtTime(0, mNextTimeMillis);
        }

    }

    /**
     * Joins the room whose number is parsed from roomId, as the logged-in user with a signature
     * generated for that id. The microphone starts before entry in video-call scene, and the
     * outcome arrives in onEnterRoom. Does nothing once the engine is gone.
     */
    protected void enterRoomTRTC(String roomId) {
        if (mTRTCCloud != null) {
            TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
            trtcParams.roomId = Integer.parseInt(roomId);
            trtcParams.sdkAppId = 1400637779;
            trtcParams.userId = "" + LoginSession.getLoginData().getUserId();
            trtcParams.userSig = GenerateTestUserSig.genTestUserSig("" + LoginSession.getLoginData().getUserId());
            mTRTCCloud.startLocalAudio();
            mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
            mTRTCCloud.setVideoEncoderMirror(true);

        }
    }

    /**
     * Stops audio and preview and leaves the room before detaching the listener and destroying the
     * shared instance; nulling the field makes later calls no-ops. It also writes isVideo as true.
     */
    protected void exitRoom() {
        if (mTRTCCloud != null) {
            SharedPreferencesUtils.setParam(this, "isVideo", true);
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            mTRTCCloud = null;
            TRTCCloud.destroySharedInstance();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getIntent();
        initTRTC();
    }

    protected void initTRTC() {
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(mTrtcCloudListener);
    }

    /**
     * A false from canBackPressed swallows the key, leaving the subclass to finish the activity
     * itself.
     */
    @Override
    public void onBackPressed() {
        if (!canBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.answer, R.id.hang_up, R.id.video_camera, R.id.video_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hang_up:
                hangUpVideo();
                break;
            case R.id.answer:
                answerVideo();
                break;
            case R.id.video_camera:
                switchCamera();
                break;
            case R.id.video_view:
                // Rapid repeated taps are dropped so the views are not swapped twice in quick
                // succession.
                if (ActivityUtils.isFastClick()) {
                    return;
                }
                updateWindow();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        if (mTimeHandler != null) {
            mTimeHandler.sendEmptyMessageDelayed(TimeHandler.WHAT_PAUSE, WAIT_TIME);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A WHAT_PAUSE message can only be pending after onPause, so removal is limited to that
        // case.
        if (mPaused) {
            if (mTimeHandler != null) {
                //先移除消息
                mTimeHandler.removeMessages(TimeHandler.WHAT_PAUSE);
            }
        }
        mPaused = false;
    }

    protected abstract void answerVideo();

    protected abstract void enterRooms();

    protected abstract void hangUpVideo();

    protected abstract void updateWindow();

    protected abstract void switchCamera();

    protected abstract boolean canBackPressed();

    /**
     * The BindView ids above must all exist in this layout.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_base;
    }

    /**
     * False while the remote view fills the large container (or only the local preview is shown);
     * subclasses flip it in updateWindow.
     */
    boolean isBig = false;


    protected TXCloudVideoView mLocalVideoView;
    protected TXCloudVideoView mRemoteVideoView;


    /**
     * Creates the full-size local view, starts the front-camera preview into it filling the
     * screen, sets portrait encoder parameters at 1200 kbps, and shows the preview in the large
     * container until a remote user appears.
     */
    public void setWindows() {
        mLocalVideoView = new TXCloudVideoView(this);
        FrameLayout.LayoutParams rpp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mLocalVideoView.setLayoutParams(rpp);
        mTRTCCloud.setLocalViewFillMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mTRTCCloud.startLocalPreview(true, mLocalVideoView);
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 112;
        encParam.videoBitrate = 1200;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(encParam);
        videoViewLarge.removeAllViews();
        videoViewLarge.addView(mLocalVideoView);
    }

    /**
     * Restarts from zero. An existing handler has its queue cleared first, so calling this twice
     * does not leave two tick chains running.
     */
    protected void startChatTimeChange() {
        if (mTimeHandler == null) {
            mTimeHandler = new TimeHandler(this);
        } else {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
        mNextTimeMillis = SystemClock.uptimeMillis();
        mTotalChatSecondTime = 0;
        if (mTimeHandler != null) {
            mTimeHandler.sendEmptyMessage(TimeHandler.WHAT_CHAT_TIME_CHANGED);
        }
    }

    /**
     * Renders the user's main stream into a new full-size view, then moves the local preview to
     * the small videoView and puts the remote view in the large one; mLocalVideoView must already
     * exist from setWindows.
     */
    protected void userJoinedView(String userId) {

        mRemoteVideoView = new TXCloudVideoView(this);
        FrameLayout.LayoutParams rpp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mRemoteVideoView.setLayoutParams(rpp);
        mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mRemoteVideoView);
        videoView.setVisibility(View.VISIBLE);
        videoViewLarge.removeAllViews();
        videoView.removeAllViews();
        videoView.addView(mLocalVideoView);
        videoViewLarge.addView(mRemoteVideoView);
    }
}
