/*
 * Carries the adapter, bean and row holder for one voice tap into MediaPlayer's prepared callback.
 * That callback marks the bean as playing, swaps in shequ_yuyin_zanting, starts playback and
 * replaces the row's countdown with a fresh VoiceCountDownTimer.
 */
package com.um.qianqian.adapter;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.MeYiDuiBean;

class VoicePreparedListener implements MediaPlayer.OnPreparedListener {
    final DynamicPostAdapter  adapter;
    final MeYiDuiBean.DataBean bean;
    final BaseViewHolder holder;

    VoicePreparedListener(DynamicPostAdapter  adapter, MeYiDuiBean.DataBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        bean.setPlay(true);

        holder.setImageResource(R.id.dy_voice_play, R.mipmap.shequ_yuyin_zanting);
        mp.start();
        // The key is the hash of the row's dy_voice_time view, so a timer left from an earlier
        // clip in the same row is cancelled before the new one is stored.
        CountDownTimer oldTimer = adapter.timers.get(holder.getView(R.id.dy_voice_time).hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();

        }
        // audio_time must hold a whole number of seconds, with or without "s". For example, "15s"
        // becomes 15, so the countdown runs 15000 ms in one-second ticks.
        int audio_time = Integer.parseInt(bean.getAudio_time().replace("s", "").trim());

        long MILLIS = audio_time * 1000L;
        VoiceCountDownTimer voiceTimer = new VoiceCountDownTimer(this,MILLIS, 1000L);
        CountDownTimer cancel = voiceTimer.start();

        // 开启新的定时器
        adapter.timers.put(holder.getView(R.id.dy_voice_time).hashCode(),cancel);

    }
}
