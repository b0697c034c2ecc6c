/*
 * Runs a TRTC audio/video room session for the logged-in user through one process-wide instance.
 * enterRoomTRTC fills the room parameters from the login session and joins. For role 0 it also
 * adds a full-size local video view to the caller's container, starts the camera preview and sets
 * the encoder; audio starts for every role. exitRoom clears the "isVideo" preference and stops
 * audio, preview and the room, in that order. The TRTCCloud object is owned by the caller and
 * passed to both methods.
 */
package com.um.qianqian.utils.im;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.utils.GenerateTestUserSig;
import com.um.qianqian.utils.SharedPreferencesUtils;

public class TRTCUtils {

    /**
     * Replaced by a new view on each role-0 entry; the old one is not removed from its container
     * here.
     */
    private TXCloudVideoView mLocalVideoView;

    private static TRTCUtils sInstance;
    /**
     * Only the context from the first getInstance call is kept, and it lives as long as the shared
     * instance.
     */
    Context context;

    private TRTCUtils(Context context) {
        this.context = context;

    }

    public static TRTCUtils getInstance(Context context) {
        if (sInstance == null) {
            //同步锁
            synchronized (ImUtils.class) {
                // The lock is taken on ImUtils.class, the same monitor ImUtils.getInstance uses.
                if (sInstance == null) {
                    sInstance = new TRTCUtils(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 进入房间必要的参数：
     *
     * sdkAppId – 应用标识 userId – 用户标识
     * userSig – 用户签名
     * roomId – 房间号码
     * role – 主播或观众（仅适用于直播场景，视频通话场景下指定无效）
     */

    public void enterRoomTRTC(TRTCCloud trtcCloud, String inviteRoomId, int role, ViewGroup flVideocontainerTTRCT) {
        // A null trtcCloud makes the whole call a no-op.
        if (trtcCloud != null) {
            TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
            // inviteRoomId must be a decimal integer string, e.g. "1024" gives room 1024; other
            // input throws NumberFormatException before entering.
            trtcParams.roomId = Integer.parseInt(inviteRoomId);
            trtcParams.sdkAppId = 0; // TRTC SDKAppID
            trtcParams.userId = LoginSession.getLoginData().getUserId() + "";
            // The signature is generated locally from the same user-id string used as userId just
            // above.
            trtcParams.userSig = GenerateTestUserSig.genTestUserSig(LoginSession.getLoginData().getUserId() + "");//userId;
            trtcCloud.enterRoom(trtcParams, role);

            // Only role 0 gets local video; other roles join with audio alone.
            if (role == 0) {
                /**----------本地视频 start---------*/
                mLocalVideoView = new TXCloudVideoView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, // 父容器宽度
                        FrameLayout.LayoutParams.MATCH_PARENT); // 父容器高度
                mLocalVideoView.setLayoutParams(params);
                flVideocontainerTTRCT.addView(mLocalVideoView);

                trtcCloud.setLocalViewFillMode(0);
                // The first argument selects the front camera for the preview.
                trtcCloud.startLocalPreview(true, mLocalVideoView);
                /**----------本地视频 end---------*/

                //设置视频编码参数，包括分辨率、帧率、码率
                TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
                    encParam.videoResolution = 108;
                    encParam.videoFps = 15;
                    encParam.videoBitrate = 1200;
                    encParam.videoResolutionMode = 1;
                trtcCloud.setVideoEncoderParam(encParam);
            }
            // Audio starts after enterRoom for every role, including those without video.
            trtcCloud.startLocalAudio();
            trtcCloud.setAudioRoute(1);
        }
    }

    /**
     * 退出房间
     */
    public void exitRoom(TRTCCloud trtcCloud) {
        // With a null trtcCloud nothing runs, including the preference reset.
        if (trtcCloud != null) {
            // Resets the stored "isVideo" flag before the room is left.
            SharedPreferencesUtils.setParam(context, "isVideo", false);
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.exitRoom();
        }
    }

    /**
     * 监听回调
     */
    TRTCCloudListener cloudListener = new TRTCCloudListener() {
        /**
         * 进房事件
         * 调用 enterRoom() 并进房成功后，SDK 会回调 onEnterRoom(result)：
         * 如果进房成功，result 会是一个正数（result > 0），代表加入房间的时间消耗，单位是毫秒（ms）。
         * 如果进房失败，result 会是一个负数（result < 0），代表进房失败的错误码。
         */
        @Override
        public void onEnterRoom(long l) {
            super.onEnterRoom(l);
        }

        @Override
        public void onExitRoom(int i) {
            super.onExitRoom(i);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
        }
    };

}
