// Stand-in for Agora's IAudioEffectManager (the Agora RTC SDK is not served): sound effects, played by RtcEngine's stand-in without sound.
package io.agora.rtc;

public interface IAudioEffectManager {
    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);
}
