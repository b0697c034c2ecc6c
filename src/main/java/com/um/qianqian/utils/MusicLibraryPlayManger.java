/*
 * Thin facade over the MusicAudioEffectManager singleton: each playback and mode call is forwarded
 * unchanged, and the getters read that manager's fields and list, so all state lives there. It is
 * itself a lazily created singleton, and its constructor obtains the other singleton with the same
 * Context.
 */
package com.um.qianqian.utils;

import android.content.Context;
import android.util.Log;

import com.um.qianqian.bean.MusicRecommendListBean;

import java.util.ArrayList;
import java.util.List;

public class MusicLibraryPlayManger {
    private static MusicLibraryPlayManger mInstance;
    /**
     * Set once in the constructor from MusicAudioEffectManager.getInstance, so both singletons
     * share one lifetime.
     */
    private MusicAudioEffectManager musicAudioEffectManager;

    private List<MusicRecommendListBean> mPlayList = new ArrayList<>();

    /**
     * 设置播放列表并播放指定索引的音乐
     *
     * @param musicList 音乐列表
     * @param index     要播放的那一首音乐的索引
     */
    public void startPlayAll(List<MusicRecommendListBean.DataBean.DataListBean> musicList, int index) {
        Log.d("\u7ba1\u7406\u64ad\u653e", "startMusic:" + "startPlayAll---- ");
        musicAudioEffectManager.startPlayAll(musicList, index);
    }

    /**
     * 获得当前播放模式
     */
    public int getCurrentPlayMode() {
        // Reads the public field directly, so the value is whatever the last mode call or
        // initMusicData left there.
        return musicAudioEffectManager.mCurrentPlayMode;
    }

    /**
     * 获得当前音乐播放状态
     */
    public int getCurrentPlayStatus() {
        return musicAudioEffectManager.mCurrentMusicPlayStatus;
    }


    /**
     * single pattern
     */
    private MusicLibraryPlayManger(Context context) {
        if (musicAudioEffectManager == null) {
            musicAudioEffectManager = MusicAudioEffectManager.getInstance(context);
        }
    }

    /**
     * Only the first caller's Context is used, both for this object and for the inner manager.
     */
    public static MusicLibraryPlayManger getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MusicLibraryPlayManger.class) {
                if (mInstance == null) {
                    mInstance = new MusicLibraryPlayManger(context);
                }
            }
        }
        return mInstance;
    }

    public List<MusicRecommendListBean.DataBean.DataListBean> getPlayData() {
        // Returns the inner manager's live playlist, not a copy.
        return musicAudioEffectManager.getPlayListData();
    }

    public int getCurrentPosition() {
        return musicAudioEffectManager.getCurrentPosition();
    }

    public void onCirclePlay() {
        musicAudioEffectManager.onCirclePlay();
    }

    public void onNext() {
        musicAudioEffectManager.onNext();
    }

    public void onPaused() {
        musicAudioEffectManager.onPaused();
    }

    public void onPlay(int musicIndex) {
        musicAudioEffectManager.onPlay(musicIndex);
    }

    public void onPrevious() {
        musicAudioEffectManager.onPrevious();
    }

    /**
     * Not forwarded to the inner manager; the method has no body.
     */
    public void onUpdateProgress(float time) {

    }

    public void onRandomPlay() {
        musicAudioEffectManager.onRandomPlay();
    }

    public void onSinglePlay() {
        musicAudioEffectManager.onSinglePlay();
    }

}
