/*
 * Counts down a playing voice clip in fixed steps, writing the remaining seconds into the row held
 * by its VoicePreparedListener. At the end it restores the idle icon, stops and releases
 * MediaManager, refreshes the list and clears the bean's play flag.
 */
package com.um.qianqian.adapter;

import android.os.CountDownTimer;

import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.utils.MediaManager;

class VoiceCountDownTimer extends CountDownTimer {
    final VoicePreparedListener listener;

    /**
     * @param MILLIS   总时长
     * @param interval 时间间隔
     */
    VoiceCountDownTimer(VoicePreparedListener listener, long MILLIS, long interval) {
        super(MILLIS, interval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        // Writes audio_time exactly as stored, without adding an "s".
        listener.holder.setText(R.id.dy_voice_time, listener.bean.getAudio_time());
        listener.holder.setImageResource(R.id.dy_voice_play, R.mipmap.shequ_yuyin_bofang);
        MediaManager.pause();
        MediaManager.release();
        listener.adapter.notifyDataSetChanged();
        listener.bean.setPlay(false);
    }

    /**
     * Integer division truncates the remainder, e.g. 14600 ms left shows "14s".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished    剩余时长
        listener.holder.setText(R.id.dy_voice_time, (int) (millisUntilFinished / 1000) + "s");
        LogUtils.debugInfo("====倒计时", millisUntilFinished / 1000 + "s");
        // Each tick refreshes the whole adapter. The playing row keeps its countdown text because
        // convert skips writing the duration while the bean's play flag is set.
        listener.adapter.notifyDataSetChanged();
    }
}
