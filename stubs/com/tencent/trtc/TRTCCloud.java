/*
 * Stand-in for Tencent TRTC's TRTCCloud (the RTC SDK is not served here): one shared instance that
 * hands each call on to the app's own activity/room/FakeTRTCCloud (its no-op audio/video
 * implementation) and keeps the state the callers read back: the listener, which hears
 * onEnterRoom/onExitRoom, the room entered,, and a TXAudioEffectManager that keeps track state.
 */
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.um.qianqian.activity.room.FakeTRTCCloud;

public class TRTCCloud {

    private static TRTCCloud instance;

    private final FakeTRTCCloud impl;
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;

    public interface BGMNotify {
    }

    public static class TRTCViewMargin {
    }

    private TRTCCloud(Context context) {
        impl = FakeTRTCCloud.sharedInstance(context);
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud(context);
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.audioEffectManager.stopAll();
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        impl.setListener(listener);
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        impl.enterRoom(params, scene);
        if (params == null || params.roomId <= 0 || params.userId == null || params.userId.isEmpty()) {
            if (listener != null) listener.onError(-3316, "invalid room params", null);
            return;
        }
        room = params;
        if (listener != null) listener.onEnterRoom(1);
    }

    public void exitRoom() {
        impl.exitRoom();
        boolean was = room != null;
        room = null;
        audioEffectManager.stopAll();
        if (was && listener != null) listener.onExitRoom(0);
    }

    public void switchRole(int role) {
        impl.switchRole(role);
    }

    public void startLocalAudio() {
        impl.startLocalAudio();
    }

    public void startLocalAudio(int quality) {
        impl.startLocalAudio(quality);
    }

    public void stopLocalAudio() {
        impl.stopLocalAudio();
    }

    public void muteAllRemoteAudio(boolean mute) {
        impl.muteAllRemoteAudio(mute);
    }

    public void setAudioRoute(int route) {
        impl.setAudioRoute(route);
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        impl.enableAudioVolumeEvaluation(intervalMs);
    }

    public void enableAudioEarMonitoring(boolean enable) {
        impl.enableAudioEarMonitoring(enable);
    }

    public void setSystemVolumeType(int type) {
        impl.setSystemVolumeType(type);
    }

    public void ConnectOtherRoom(String param) {
        impl.ConnectOtherRoom(param);
    }

    public void DisconnectOtherRoom() {
        impl.DisconnectOtherRoom();
    }

    public void setLocalViewFillMode(int mode) {
        impl.setLocalViewFillMode(mode);
    }

    public void setVideoEncoderMirror(boolean mirror) {
        impl.setVideoEncoderMirror(mirror);
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        impl.setVideoEncoderParam(param);
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        impl.startLocalPreview(frontCamera, view);
    }

    public void stopLocalPreview() {
        impl.stopLocalPreview();
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        impl.startRemoteView(userId, streamType, view);
    }

    public void switchCamera() {
        impl.switchCamera();
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
