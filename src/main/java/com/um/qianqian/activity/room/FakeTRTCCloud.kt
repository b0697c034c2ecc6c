/*
 * Exposes one shared object whose methods take the TRTC SDK's parameter, listener, view and frame
 * types, but none of them does any work. Every body is either empty or returns a fixed value: 0
 * for Int and Long results, false for Boolean results, and null for the manager and sub-cloud
 * getters. The class keeps no fields, so calls can come in any order and any number of times
 * without changing later results. Listeners passed in are never stored or invoked, so code that
 * waits for TRTCCloudListener callbacks, such as the one after entering a room, never gets them.
 */
package com.um.qianqian.activity.room

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler

import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

/**
 * 音视频实现类
 */
class FakeTRTCCloud {

    /**
     * Kotlin's default lazy is synchronized, so the first read of sInstance builds exactly one
     * FakeTRTCCloud even under concurrent access, and every later read returns that same object.
     */
    companion object {
        val sInstance by lazy {
              FakeTRTCCloud()
        }
        @JvmStatic
        fun sharedInstance(context: Context?) = sInstance
    }

    fun DisconnectOtherRoom() {

    }
    /**
     * The listener is discarded, so no room, user or error events are ever delivered through it.
     */
    fun setListener(listener: TRTCCloudListener?) {

    }
    @Deprecated("")
    fun pauseAudioEffect(effectId: Int) {

    }
    @Deprecated("")
    fun setFilter(bitmap: Bitmap?) {

    }
    /**
     * This deprecated two-argument form sits beside the streamType overload below. Both are empty,
     * so choosing either has no effect.
     */
    @Deprecated("")
    fun muteRemoteVideoStream(userId: String?, mute: Boolean) {

    }
    fun callExperimentalAPI(jsonStr: String?) {

    }
    fun resumeScreenCapture() {

    }
    fun startPublishCDNStream(param: TRTCCloudDef.TRTCPublishCDNParam?) {

    }
    fun enableCustomVideoCapture(streamType: Int, enable: Boolean) {


    }
    /**
     * Takes the stream type explicitly, unlike the deprecated overload above. The mute flag is not
     * recorded anywhere.
     */
    fun muteRemoteVideoStream(userId: String?, streamType: Int, mute: Boolean) {

    }
    /**
     * Returns 0 for every capability value, so callers cannot tell one capability from another
     * through this call.
     */
    fun checkAudioCapabilitySupport(capability: Int): Int {
        return 0
    }
    @Deprecated("")
    fun sendCustomVideoData(frame: TRTCCloudDef.TRTCVideoFrame?) {

    }
    fun setMixExternalAudioVolume(playoutVolume: Int, publishVolume: Int) {

    }
    @Deprecated("")
    fun getBGMDuration(path: String?): Int {
        return 0
    }
    @Deprecated("")
    fun setFaceShortLevel(level: Int) {

    }
    fun setSubStreamEncoderParam(param: TRTCCloudDef.TRTCVideoEncParam?) {

    }
    @Deprecated("")
    fun isCameraFocusPositionInPreviewSupported(): Boolean {
        return false
    }
    @Deprecated("")
    fun setChinLevel(level: Int) {

    }
    /**
     * Returns 0 for any user, format or listener, and the listener is never called with frames.
     */
    fun setRemoteVideoRenderListener(userId: String?, pixelFormat: Int, bufferType: Int, listener: TRTCCloudListener.TRTCVideoRenderListener?): Int {
        return 0
    }
    /**
     * Always returns false, and the data is neither sent nor buffered, whatever repeatCount is.
     */
    fun sendSEIMsg(data: ByteArray?, repeatCount: Int): Boolean {
        return false
    }
    fun switchRole(role: Int) {

    }
    fun setMixTranscodingConfig(config: TRTCCloudDef.TRTCTranscodingConfig?) {

    }
    @Deprecated("")
    fun resumeAudioEffect(effectId: Int) {

    }
    @Deprecated("")
    fun setEyeScaleLevel(level: Int) {

    }
    fun setAudioFrameListener(listener: TRTCCloudListener.TRTCAudioFrameListener?) {

    }
    fun setDefaultStreamRecvMode(autoRecvAudio: Boolean, autoRecvVideo: Boolean) {

    }
    @Deprecated("")
    fun startScreenCapture(videoEncParam: TRTCCloudDef.TRTCVideoEncParam?, screenShareParams: TRTCCloudDef.TRTCScreenShareParams?) {

    }
    @Deprecated("")
    fun startRemoteView(userId: String?, view: TXCloudVideoView?) {

    }
    @Deprecated("")
    fun muteLocalVideo(mute: Boolean) {

    }
    fun setRemoteRenderParams(userId: String?, streamType: Int, param: TRTCCloudDef.TRTCRenderParams?) {

    }
    fun setVideoMuteImage(image: Bitmap?, fps: Int) {

    }
    @Deprecated("")
    fun setFaceSlimLevel(level: Int) {

    }
    /**
     * Always null; any caller that dereferences the result without a null check will throw.
     */
    fun getBeautyManager(): TXBeautyManager? {
        return null
    }
    fun setLocalVideoProcessListener(pixelFormat: Int, bufferType: Int, listener: TRTCCloudListener.TRTCVideoFrameListener?): Int {
        return 0
    }
    fun startLocalRecording(param: TRTCCloudDef.TRTCLocalRecordingParams?) {

    }
    /**
     * Returns 0 whether enable is true or false and ignores the encoder parameters.
     */
    fun enableEncSmallVideoStream(enable: Boolean, smallVideoEncParam: TRTCCloudDef.TRTCVideoEncParam?): Int {
        return 0
    }
    @Deprecated("")
    fun selectMotionTmpl(motionTmplPath: String?) {

    }
    @Deprecated("")
    fun setReverbType(reverbType: Int) {

    }
    fun startLocalPreview(isFrontCamera: Boolean, view: TXCloudVideoView?) {


    }
    @Deprecated("")
    fun setPriorRemoteVideoStreamType(type: Int): Int {
        return 0
    }
    fun startRemoteView(userId: String?, streamType: Int, view: TXCloudVideoView?) {

    }
    fun setMixedPlayAudioFrameCallbackFormat(format: TRTCCloudDef.TRTCAudioFrameCallbackFormat?): Int {
        return 0
    }
    /**
     * Does not clear sInstance. The lazy holder keeps the same object, so sharedInstance returns
     * it again after this call.
     */
    fun destroySharedInstance() {

    }
    fun pauseScreenCapture() {

    }
    fun setLogDirPath(path: String?) {

    }
    fun snapshotVideo(userId: String?, streamType: Int, listener: TRTCCloudListener.TRTCSnapshotListener?) {

    }
    fun setLogListener(listener: TRTCCloudListener.TRTCLogListener?) {

    }
    fun enableMixExternalAudioFrame(enablePublish: Boolean, enablePlayout: Boolean) {

    }
    /**
     * Always returns false; cmdID, the payload and the reliable and ordered flags are all ignored.
     */
    fun sendCustomCmdMsg(cmdID: Int, data: ByteArray?, reliable: Boolean, ordered: Boolean): Boolean {
        return false
    }
    fun ConnectOtherRoom(param: String?) {

    }
    fun setNetEnv(netEnv: Int) {

    }
    fun stopScreenCapture() {

    }
    fun setDebugViewMargin(userId: String?, margin: TRTCCloud.TRTCViewMargin?) {

    }
    fun updateLocalView(view: TXCloudVideoView?) {

    }
    @Deprecated("")
    fun setRemoteViewRotation(userId: String?, rotation: Int) {

    }
    /**
     * Nothing is joined and no entry callback follows. Code that only proceeds after that callback
     * stays waiting.
     */
    fun enterRoom(param: TRTCCloudDef.TRTCParams?, appScene: Int) {

    }

    fun exitRoom() {

    }

    fun setRemoteAudioVolume(userId: String?, volume: Int) {

    }
    /**
     * Declared nullable but returns a non-null empty string on every call.
     */
    fun getSDKVersion(): String? {
        return ""
    }

    @Deprecated("")
    fun pauseBGM() {

    }

    /**
     * Returns 0 on every call, so timestamps taken from it never advance between frames.
     */
    fun generateCustomPTS(): Long {
        return 0
    }

    @Deprecated("")
    fun setRemoteSubStreamViewRotation(userId: String?, rotation: Int) {

    }

    fun setVideoEncoderRotation(rotation: Int) {

    }

    fun setVideoEncoderMirror(mirror: Boolean) {

    }

    @Deprecated("")
    fun isCameraTorchSupported(): Boolean {
        return false
    }

    fun getCustomAudioRenderingFrame(frame: TRTCCloudDef.TRTCAudioFrame?) {

    }

    fun setAudioPlayoutVolume(volume: Int) {

    }

    /**
     * Returns 0 even after setAudioCaptureVolume, because that setter stores nothing.
     */
    fun getAudioCaptureVolume(): Int {
        return 0
    }

    @Deprecated("")
    fun stopAllAudioEffects() {

    }

    @Deprecated("")
    fun stopAudioEffect(effectId: Int) {

    }

    @Deprecated("")
    fun setAllAudioEffectsVolume(volume: Int) {

    }

    /**
     * The volume is dropped, so a later getAudioCaptureVolume still reports 0.
     */
    fun setAudioCaptureVolume(volume: Int) {

    }

    fun setLogLevel(level: Int) {

    }

    fun stopPublishing() {

    }

    fun sendCustomAudioData(frame: TRTCCloudDef.TRTCAudioFrame?) {

    }

    fun muteRemoteAudio(userId: String?, mute: Boolean) {

    }

    @Deprecated("")
    fun setNoseSlimLevel(level: Int) {

    }

    @Deprecated("")
    fun setSystemVolumeType(type: Int) {

    }

    /**
     * This form takes a quality argument; the deprecated no-argument form further down is empty as
     * well.
     */
    fun startLocalAudio(quality: Int) {

    }

    @Deprecated("")
    fun isCameraAutoFocusFaceModeSupported(): Boolean {
        return false
    }

    @Deprecated("")
    fun startLocalAudio() {

    }

    @Deprecated("")
    fun setGreenScreenFile(path: String?): Boolean {
        return false
    }

    fun enableCustomAudioRendering(enable: Boolean) {

    }

    @Deprecated("")
    fun setFaceVLevel(level: Int) {

    }

    fun muteLocalAudio(mute: Boolean) {

    }

    /**
     * Returns 0 for any format, including null.
     */
    fun setCapturedRawAudioFrameCallbackFormat(format: TRTCCloudDef.TRTCAudioFrameCallbackFormat?): Int {
        return 0
    }

    fun switchRoom(configs: TRTCCloudDef.TRTCSwitchRoomConfig?) {

    }
    fun setListenerHandler(listenerHandler: Handler?) {

    }

    @Deprecated("")
    fun startRemoteSubStreamView(userId: String?, view: TXCloudVideoView?) {

    }

    @Deprecated("")
    fun playBGM(path: String?, notify: TRTCCloud.BGMNotify?) {

    }

    fun setGSensorMode(mode: Int) {

    }

    @Deprecated("")
    fun setVoiceChangerType(type: Int): Boolean {
        return false
    }

    fun stopLocalRecording() {

    }

    fun startPublishing(streamID: String?, type: Int) {

    }

    @Deprecated("")
    fun setAudioQuality(quality: Int) {

    }

    @Deprecated("")
    fun setFilterConcentration(concentration: Float) {

    }

    /**
     * Returns 0 regardless of any earlier setAudioPlayoutVolume value.
     */
    fun getAudioPlayoutVolume(): Int {
        return 0
    }

    @Deprecated("")
    fun setRemoteSubStreamViewFillMode(userId: String?, mode: Int) {

    }

    /**
     * Returns 0 for any user and stream type, and the choice is not stored.
     */
    fun setRemoteVideoStreamType(userId: String?, streamType: Int): Int {
        return 0
    }

    @Deprecated("")
    fun setRemoteViewFillMode(userId: String?, mode: Int) {

    }

    fun setLocalRenderParams(params: TRTCCloudDef.TRTCRenderParams?) {

    }

    /**
     * Always null, like the beauty and device manager getters, so the effect manager can never be
     * used through this object.
     */
    fun getAudioEffectManager(): TXAudioEffectManager? {
        return null
    }

    fun stopSpeedTest() {

    }

    fun setNetworkQosParam(params: TRTCCloudDef.TRTCNetworkQosParam?) {

    }

    fun startScreenCapture(streamType: Int, encParams: TRTCCloudDef.TRTCVideoEncParam?, shareParams: TRTCCloudDef.TRTCScreenShareParams?) {

    }

    /**
     * Returns 0 and starts no recording; stopAudioRecording below likewise does nothing.
     */
    fun startAudioRecording(param: TRTCCloudDef.TRTCAudioRecordingParams?): Int {
        return 0
    }

    fun setWatermark(image: Bitmap?, streamType: Int, xOffset: Float, yOffset: Float, width: Float) {

    }

    fun setLocalVideoRenderListener(pixelFormat: Int, bufferType: Int, listener: TRTCCloudListener.TRTCVideoRenderListener?): Int {
        return 0
    }

    fun setVideoEncoderParam(params: TRTCCloudDef.TRTCVideoEncParam?) {

    }

    fun stopPublishCDNStream() {

    }

    @Deprecated("")
    fun setLocalViewFillMode(mode: Int) {

    }

    @Deprecated("")
    fun stopBGM() {

    }

    @Deprecated("")
    fun switchCamera() {

    }

    /**
     * Overload with a stream type. The deprecated single-flag muteLocalVideo earlier is also
     * empty.
     */
    fun muteLocalVideo(streamType: Int, mute: Boolean) {

    }

    @Deprecated("")
    fun startSpeedTest(sdkAppId: Int, userId: String?, userSig: String?) {

    }

    @Deprecated("")
    fun stopRemoteSubStreamView(userId: String?) {

    }

    /**
     * Always null; callers must null-check before use.
     */
    fun getDeviceManager(): TXDeviceManager? {
        return null
    }

    fun stopAudioRecording() {

    }

    fun enableAudioVolumeEvaluation(intervalMs: Int) {

    }

    @Deprecated("")
    fun stopRemoteView(userId: String?) {

    }

    fun stopLocalPreview() {

    }

    @Deprecated("")
    fun enableAudioEarMonitoring(enable: Boolean) {

    }

    @Deprecated("")
    fun enableTorch(enable: Boolean): Boolean {
        return false
    }

    @Deprecated("")
    fun setZoom(distance: Int) {

    }

    @Deprecated("")
    fun setFocusPosition(x: Int, y: Int) {

    }

    fun muteAllRemoteAudio(mute: Boolean) {

    }

    @Deprecated("")
    fun setBGMPlayoutVolume(volume: Int) {

    }

    @Deprecated("")
    fun isCameraZoomSupported(): Boolean {
        return false
    }

    @Deprecated("")
    fun enableCustomVideoCapture(enable: Boolean) {

    }

    /**
     * Returns 0 for every frame, including null, and mixes nothing into the outgoing audio.
     */
    fun mixExternalAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?): Int {
        return 0
    }

    /**
     * Ignores its argument, which is null when it comes from createSubCloud.
     */
    fun destroySubCloud(cloud: FakeTRTCCloud?) {

    }

    fun setLogCompressEnabled(enabled: Boolean) {

    }

    fun updateRemoteView(userId: String?, streamType: Int, view: TXCloudVideoView?) {

    }

    @Deprecated("")
    fun setAudioEffectVolume(effectId: Int, volume: Int) {

    }

    /**
     * Stream-type overload of the deprecated sendCustomVideoData; neither forwards the frame
     * anywhere.
     */
    fun sendCustomVideoData(streamType: Int, frame: TRTCCloudDef.TRTCVideoFrame?) {

    }

    @Deprecated("")
    fun playAudioEffect(param: TRTCCloudDef.TRTCAudioEffectParam?) {

    }

    fun setConsoleEnabled(enabled: Boolean) {

    }

    @Deprecated("")
    fun setBGMVolume(volume: Int) {

    }

    @Deprecated("")
    fun resumeBGM() {

    }

    fun showDebugView(debugViewType: Int) {

    }

    /**
     * The route value is not kept, so a later read of the audio state cannot reflect it.
     */
    fun setAudioRoute(route: Int) {

    }

    /**
     * Returns 0 for any format, matching the other audio frame callback format setters.
     */
    fun setLocalProcessedAudioFrameCallbackFormat(format: TRTCCloudDef.TRTCAudioFrameCallbackFormat?): Int {
        return 0
    }

    @Deprecated("")
    fun setMotionMute(motionMute: Boolean) {

    }

    @Deprecated("")
    fun setLocalViewRotation(rotation: Int) {

    }

    @Deprecated("")
    fun setBGMPosition(position: Int): Int {
        return 0
    }

    @Deprecated("")
    fun setBGMPublishVolume(volume: Int) {

    }

    /**
     * Always null, so no second instance is ever created. The singleton from sharedInstance stays
     * the only FakeTRTCCloud that exists.
     */
    fun createSubCloud(): FakeTRTCCloud? {
        return null
    }

    fun stopLocalAudio() {

    }

    fun enableCustomAudioCapture(enable: Boolean) {

    }

    /**
     * Stops nothing, since no remote view was ever started by the startRemoteView overloads.
     */
    fun stopRemoteView(userId: String?, streamType: Int) {

    }

    @Deprecated("")
    fun setLocalViewMirror(mirror: Int) {

    }

    /**
     * Empty, like stopRemoteView; no views are tracked to stop.
     */
    fun stopAllRemoteView() {

    }

    @Deprecated("")
    fun setMicVolumeOnMixing(volume: Int) {

    }

    fun muteAllRemoteVideoStreams(mute: Boolean) {

    }

    /**
     * All four levels are ignored; the beauty manager getter also returns null, so no beauty
     * setting takes effect by either route.
     */
    @Deprecated("")
    fun setBeautyStyle(style: Int, beautyLevel: Int, whiteningLevel: Int, ruddyLevel: Int) {

    }
}
