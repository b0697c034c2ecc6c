package com.um.qianqian.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * One shared MediaPlayer for voice clips (dynamics, profiles, recordings).
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    /** Prepares the clip synchronously and plays it. */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    }

    /**
     * Prepares the clip in the background and starts it when ready; onPreparedListener, when
     * given, is called after the start.
     */
    public static void playSoundAsync(String filePath, MediaPlayer.OnCompletionListener onCompletionListener,
                                      final MediaPlayer.OnPreparedListener onPreparedListener) {
        release();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(mp);
                    }
                }
            });
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
