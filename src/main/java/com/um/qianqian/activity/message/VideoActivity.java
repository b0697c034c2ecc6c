/*
 * Runs one side of a one-to-one video call: it plays a looping ring tone, reacts to call-control
 * codes that arrive as EventBus strings, and sends its own codes through ImUtils.sendVoiceMsg. The
 * intent extra type picks the role. When it is 1, the activity enters the TRTC room at once, and
 * after the base listener reports a successful entry, enterRooms sends code "5". Otherwise the
 * answer button stays visible, and answerVideo enters the room and sends "6". The isAnswer flag,
 * set by answering or by receiving "6", decides whether hanging up or backing out sends "8" or
 * "7". initData must run first, since it loads roomId, targetId and the player.
 */
package com.um.qianqian.activity.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.im.ImUtils;
import com.um.qianqian.utils.im.MessageCallBack;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends VideoBaseActivity implements IRongCallback.ISendMessageCallback {

    /**
     * Role from the intent extra "type": 1 enters the room immediately and hides the answer
     * button, while any other value, including the default 0, waits for answerVideo.
     */
    private int type;
    /**
     * Taken from the "roomId" extra and later parsed with Integer.parseInt in enterRoomTRTC, so it
     * must hold a decimal integer by the time the room is entered.
     */
    private String roomId;
    /**
     * Peer id from the "userid" extra, used for the cached profile lookup, as a sendVoiceMsg
     * argument and as the recipient of most text notices.
     */
    private String targetId;
    /**
     * Null until setupActivityComponent runs; only the profile fallback in initData reads it.
     */
    @Inject
    CommonModel commonModel;
    /**
     * Created in initData and released and nulled in onDestroy; the stop() calls in answerVideo
     * and receiveMsg rely on it existing in between.
     */
    MediaPlayer player = null;

    /**
     * Every text notice this activity sends goes out as a private-conversation message.
     */
    Conversation.ConversationType conversationType= Conversation.ConversationType.PRIVATE;

    /**
     * True once the call is connected, either by answering locally or by receiving "6"; it selects
     * "8" over "7" when leaving.
     */
    boolean isAnswer;
    /**
     * Answers the call: stops the ring, swaps the ringing controls for the timer and camera
     * button, joins the room named by roomId, starts the one-second timer and sends "6" to the
     * peer. The send result is ignored.
     */
    @Override
    protected void answerVideo() {

        player.stop();
        isAnswer = true;
        videoTime.setVisibility(View.VISIBLE);
        answer.setVisibility(View.GONE);
        videoCamera.setVisibility(View.VISIBLE);
        callVocieLin.setVisibility(View.GONE);
        enterRoomTRTC(roomId);
        startChatTimeChange();
        ImUtils.getInstance().sendVoiceMsg("6", roomId, targetId, new IRongCallback.ISendMessageCallback() {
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
    }

    /**
     * Always returns false, so the base onBackPressed never finishes directly. Leaving goes only
     * through this "exit voice call?" dialog, whose exit button sends "8" if connected or "7"
     * otherwise and then finishes; cancel just dismisses.
     */
    @Override
    protected boolean canBackPressed() {

        AlertDialog.Builder builder= new AlertDialog.Builder(this)
                .setTitle("是否退出语音通话")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (isAnswer) {
                            exitRoom();
                            ImUtils.getInstance().sendVoiceMsg("8", roomId, targetId, VideoActivity.this);
                        }
                        else {
                            // Only the type 1 side joined the room in initData before any answer,
                            // so on the unanswered path only it leaves the room.
                            if (type == 1) {
                                exitRoom();
                            }
                            ImUtils.getInstance().sendVoiceMsg("7", roomId, targetId, VideoActivity.this);
                        }
                        finish();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
        return false;
    }

    /**
     * Called by the base listener after a successful room entry. Only the type 1 side sends "5"
     * here; the other side reaches a room only through answerVideo.
     */
    @Override
    protected void enterRooms() {

        if (type == 1) {
            ImUtils.getInstance().sendVoiceMsg("5", roomId, targetId, new IRongCallback.ISendMessageCallback() {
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
        }
    }

    /**
     * Connected calls leave the room and send "8". Unconnected ones send a "call cancelled" text,
     * to targetId for type 1 or to roomId otherwise, and then send "7". finish() at the end runs
     * in every branch without waiting for the sends; the text callbacks call finish() again on
     * success.
     */
    @Override
    protected void hangUpVideo() {
        if (isAnswer){
            exitRoom();
            ImUtils.getInstance().sendVoiceMsg("8",roomId,targetId,this);
        }else{
            if (type==1){
                exitRoom();
                ImUtils.getInstance().sendTextMsg(targetId, conversationType, "通话已取消", new MessageCallBack() {
                    @Override
                    public void success(Message message) {
                        finish();
                    }
                });
            }else{
                ImUtils.getInstance().sendTextMsg(roomId, conversationType, "通话已取消", new MessageCallBack() {
                    @Override
                    public void success(Message message) {
                        finish();
                    }
                });
            }
            ImUtils.getInstance().sendVoiceMsg("7",roomId,targetId,this);
        }

        finish();
    }

    /**
     * Loads the call parameters, fills the caller header, subscribes to EventBus, sets up the
     * engine and local preview, and finally starts the ring tone.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        roomId = getIntent().getStringExtra("roomId");
        targetId = getIntent().getStringExtra("userid");

        type = getIntent().getIntExtra("type",0);
        if (type==1){
            answer.setVisibility(View.GONE);
        }

        // Marks a call as in progress; onDestroy writes it back to false.
        SharedPreferencesUtils.setParam(this, "isVideo", true);

        // A cached profile is shown at once; otherwise ImUtils fetches it asynchronously, keyed by
        // roomId, and fills the same views in its callback.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        if (userInfo != null){
            Glide.with(this).load(userInfo.getPortraitUri()).into(callVideoHead);
            videoName.setText(userInfo.getName());
        }else{
            ImUtils.getInstance().getUserInfo(commonModel, mErrorHandler, this, roomId, new ImUtils.UserInfoCallBack() {
                @Override
                public void userInfo(UserInfo info) {

                    Glide.with(VideoActivity.this).load(info.getPortraitUri()).into(callVideoHead);
                    videoName.setText(info.getName());
                }
            });
        }

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // super.initData already ran initTRTC, so this tears that instance down and destroys it,
        // and initTRTC below obtains a fresh one with the listener attached.
        if (mTRTCCloud != null) {
            exitRoom();
        }
        initTRTC();
        // setWindows dereferences mTRTCCloud, so it has to follow initTRTC.
        setWindows();
        // Only the type 1 side joins now; the other side joins in answerVideo.
        if (type == 1)
            enterRoomTRTC(roomId);

        player = new android.media.MediaPlayer();

        AssetManager assetManager = this.getResources().getAssets();

        try {
            // The offset and length let the player read the asset from inside the APK; MediaPlayer
            // allows the descriptor to be closed once setDataSource returns.
            AssetFileDescriptor fileDescriptor =assetManager.openFd("call.mp3");
            player.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
            fileDescriptor.close();

            player.prepare();//准备
            //播放
            player.setLooping(true);
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unsubscribes, leaves the room, clears the flag, stops the timer and frees the player. The
     * false write follows exitRoom, which itself writes true, so the stored flag ends false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        exitRoom();

        SharedPreferencesUtils.setParam(this, "isVideo", false);
        if (mTimeHandler != null) {
            mTimeHandler.release();
        }
        if (player!=null){

            if (player.isPlaying()){
                player.stop();
            }

            player.release();//一定要释放资源
            player=null;
        }
    }



    /**
     * Handles call codes on the main thread. "5" is answered with "0" and nothing else changes.
     * "0" leaves the room, toasts and finishes after a "peer is busy" text is sent. "6" does
     * answerVideo's UI switch without joining the room. "7" finishes, leaving the room only for
     * type 1. "8" leaves and finishes after sending "call ended". Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String msg){
        switch (msg) {
            case "5":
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
            case "0":
                exitRoom();

                ImUtils.getInstance().sendTextMsg(targetId, conversationType, "对方忙线中", new MessageCallBack() {
                    @Override
                    public void success(Message message) {
                        finish();
                    }
                });

                toast("对方正在忙");
                break;
            case "6":
                player.stop();
                startChatTimeChange();
                isAnswer =true;
                videoTime.setVisibility(View.VISIBLE);
                answer.setVisibility(View.GONE);
                videoCamera.setVisibility(View.VISIBLE);
                callVocieLin.setVisibility(View.GONE);
                break;
            case "7":
                if (type == 1) {
                    exitRoom();
                }
                toast("对方已取消");
                finish();
                break;
            case "8":
                exitRoom();
                toast("对方已挂断");
                ImUtils.getInstance().sendTextMsg(targetId, conversationType, "通话已结束", new MessageCallBack() {
                    @Override
                    public void success(Message message) {
                        finish();
                    }
                });
                break;
        }

    }



    /**
     * Shared callback for the "7" and "8" sends; all three results are ignored.
     */
    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {

    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

    }


    /**
     * Builds the Dagger component and injects commonModel through VideoActivity_MembersInjector.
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
     * mTRTCCloud is null after exitRoom, so this needs the engine still open.
     */
    @Override
    protected void switchCamera() {

        mTRTCCloud.switchCamera();
    }

    /**
     * Swaps the local and remote views between the small videoView and the full-size
     * videoViewLarge. Both containers are emptied first because a view can have only one parent.
     * After this runs, isBig is true when the local view is the large one.
     */
    @Override
    protected void updateWindow() {
        if(isBig){
            videoViewLarge.removeAllViews();
            videoView.removeAllViews();
            videoView.addView(mLocalVideoView);
            videoViewLarge.addView(mRemoteVideoView);
            isBig =false;
        }else{
            videoViewLarge.removeAllViews();
            videoView.removeAllViews();
            videoView.addView(mRemoteVideoView);
            videoViewLarge.addView(mLocalVideoView);
            isBig =true;
        }
    }
}
