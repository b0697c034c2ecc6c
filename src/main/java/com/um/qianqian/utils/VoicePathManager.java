/*
 * Keeps one shared instance that holds a context and a MediaPlayer, and uses that player to
 * measure recorded audio. getVoicePathBean returns an empty bean at once and registers a result
 * listener on the recorder. When a recording finishes, the listener stores the file path, prepares
 * the player on that file to read its duration, and marks the bean complete. Callers should
 * therefore treat the bean as filled in later and check its complete flag.
 */
package com.um.qianqian.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.um.qianqian.bean.VoicePathBean;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;

public class VoicePathManager {
    private Context mContext;

    private MediaPlayer mediaPlayer;
    private static VoicePathManager mInstance = null;

    private VoicePathManager(Context context, MediaPlayer mediaPlayer) {
        this.mContext = context;
        this.mediaPlayer = mediaPlayer;
    }

    //获取单例
    public static VoicePathManager getInstance(Context context, MediaPlayer mediaPlayer) {
        // Only the first call uses its context and player; later calls return the existing
        // instance and ignore their arguments. The second null check inside the lock stops two
        // threads from both creating an instance.
        if (mInstance == null) {
            synchronized (VoicePathManager.class) {
                if (mInstance == null) {
                    mInstance = new VoicePathManager(context, mediaPlayer);
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册录音结果回调, 录音完成后填入路径和时长
     **/
    public VoicePathBean getVoicePathBean() {
        final VoicePathBean voicePathBean = new VoicePathBean();
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                String audioPath = result.getPath();
                voicePathBean.setAudioPath(audioPath);
                Log.d("修改资料--上传音频", "onResult: 录音成功后的路径---" + audioPath);

                try {
                    // 获取音频时长
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(audioPath);
                    mediaPlayer.prepare();
                    // The duration is in milliseconds once prepared. Complete is set only after
                    // prepare succeeds, so on IOException the bean keeps its path but stays
                    // incomplete.
                    int duration = mediaPlayer.getDuration();
                    voicePathBean.setDuration(duration);
                    voicePathBean.setComplete(true);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        return voicePathBean;
    }
}
