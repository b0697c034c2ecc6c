// Stand-in for Tencent TRTC's TRTCCloudDef (the RTC SDK is not served): the constants and parameter types the app and FakeTRTCCloud use.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role = TRTCRoleAnchor;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    public static class TRTCAudioEffectParam {
    }

    public static class TRTCAudioFrame {
    }

    public static class TRTCAudioFrameCallbackFormat {
    }

    public static class TRTCAudioRecordingParams {
    }

    public static class TRTCLocalRecordingParams {
    }

    public static class TRTCNetworkQosParam {
    }

    public static class TRTCPublishCDNParam {
    }

    public static class TRTCRenderParams {
    }

    public static class TRTCScreenShareParams {
    }

    public static class TRTCSwitchRoomConfig {
    }

    public static class TRTCTranscodingConfig {
    }

    public static class TRTCVideoFrame {
    }
}
