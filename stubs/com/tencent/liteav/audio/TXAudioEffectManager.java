/*
 * Stand-in for Tencent LiteAV's TXAudioEffectManager (the RTC SDK is not served here): background
 * music by id with no sound. It keeps each track's state (playing, paused, position, volumes) and
 * tells the observer that a track started; it cannot decode, so it reports no progress or end.
 */
package com.tencent.liteav.audio;

import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {

    public static class AudioMusicParam {
        public int id;
        public String path;
        public boolean publish;
        public long startTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    static class Track {
        AudioMusicParam param;
        boolean paused;
        long positionMS;
        int publishVolume = 100;
        int playoutVolume = 100;
    }

    private final Map<Integer, Track> tracks = new HashMap<>();
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private int allMusicVolume = 100;

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        observers.put(id, observer);
    }

    public boolean startPlayMusic(AudioMusicParam param) {
        TXMusicPlayObserver observer = observers.get(param.id);
        if (param.path == null || param.path.isEmpty()) {
            if (observer != null) observer.onStart(param.id, -4001);
            return false;
        }
        Track t = track(param.id);
        t.param = param;
        t.paused = false;
        t.positionMS = param.startTimeMS;
        if (observer != null) observer.onStart(param.id, 0);
        return true;
    }

    public void stopPlayMusic(int id) {
        tracks.remove(id);
    }

    public void pausePlayMusic(int id) {
        Track t = tracks.get(id);
        if (t != null) t.paused = true;
    }

    public void resumePlayMusic(int id) {
        Track t = tracks.get(id);
        if (t != null) t.paused = false;
    }

    /** The position a track was started or sought at (nothing plays, so it does not move). */
    public long getMusicCurrentPosInMS(int id) {
        Track t = tracks.get(id);
        return t == null ? 0 : t.positionMS;
    }

    /** -1, as the SDK answers for a file it cannot open: nothing here decodes audio. */
    public long getMusicDurationInMS(String path) {
        return -1;
    }

    public void seekMusicToPosInMS(int id, int pts) {
        Track t = tracks.get(id);
        if (t != null) t.positionMS = pts;
    }

    public void setAllMusicVolume(int volume) {
        allMusicVolume = volume;
    }

    public void setMusicPublishVolume(int id, int volume) {
        track(id).publishVolume = volume;
    }

    public void setMusicPlayoutVolume(int id, int volume) {
        track(id).playoutVolume = volume;
    }

    public void stopAll() {
        tracks.clear();
    }

    private Track track(int id) {
        return tracks.computeIfAbsent(id, k -> new Track());
    }
}
