// Stand-in for Agora's IRtcEngineEventHandler (the Agora RTC SDK is not served): the engine event the room listens for.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onAudioMixingStateChanged(int state, int reason) {
    }
}
