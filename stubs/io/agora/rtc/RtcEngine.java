/*
 * Stand-in for Agora's RtcEngine (the Agora RTC SDK is not served here): an engine with no audio. It
 * keeps the channel it joined and refuses an effect without a file; audio mixing never runs, so its
 * duration and position are 0.
 */
package io.agora.rtc;

import android.content.Context;

public class RtcEngine {

    private String channel;

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) throw new Exception("invalid appId or context");
        return new RtcEngine();
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        channel = channelName;
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    public int stopAudioMixing() {
        return 0;
    }

    public int getAudioMixingDuration() {
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return (soundId, filePath, loopCount, pitch, pan, gain, publish) ->
                channel == null ? -7 : filePath == null || filePath.isEmpty() ? -2 : 0;
    }
}
