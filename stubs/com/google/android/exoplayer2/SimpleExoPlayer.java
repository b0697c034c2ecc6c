// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.SimpleExoPlayer): plays a MediaSource
// through android.media.MediaPlayer (progressive and HLS sources; DASH and SmoothStreaming are
// reported as source errors) and tells its listeners of state, size and error changes.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.Surface;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    private final Context context;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int bufferedPercent;
    private SeekParameters seekParameters = SeekParameters.NEXT_SYNC;
    private PlaybackParameters playbackParameters;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    private void setState(int newState) {
        state = newState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void fail(int type, Throwable cause) {
        setState(STATE_IDLE);
        ExoPlaybackException error = new ExoPlaybackException(type, cause);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    public void prepare(MediaSource mediaSource) {
        releasePlayer();
        if (mediaSource.type == C.TYPE_DASH || mediaSource.type == C.TYPE_SS) {
            fail(ExoPlaybackException.TYPE_SOURCE, new IOException("unsupported content type " + mediaSource.type));
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setSurface(surface);
        player.setOnPreparedListener(mp -> {
            applyPlaybackParameters();
            setState(STATE_READY);
            if (playWhenReady) {
                mp.start();
                notifyPlaying(true);
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            for (VideoListener listener : videoListeners) {
                listener.onVideoSizeChanged(width, height, 0, 1f);
            }
        });
        player.setOnCompletionListener(mp -> {
            notifyPlaying(false);
            setState(STATE_ENDED);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(ExoPlaybackException.TYPE_RENDERER, new IOException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
        try {
            player.setDataSource(context, mediaSource.uri);
            setState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(ExoPlaybackException.TYPE_SOURCE, e);
        }
    }

    private void notifyPlaying(boolean playing) {
        for (EventListener listener : listeners) {
            listener.onIsPlayingChanged(playing);
        }
    }

    private void applyPlaybackParameters() {
        if (mediaPlayer != null && playbackParameters != null && state != STATE_IDLE) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            mediaPlayer.setPlaybackParams(params.setSpeed(playbackParameters.speed));
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer == null || (state != STATE_READY && state != STATE_ENDED)) {
            return;
        }
        if (playWhenReady && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            notifyPlaying(true);
        } else if (!playWhenReady && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            notifyPlaying(false);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && state == STATE_READY && mediaPlayer.isPlaying();
    }

    private boolean ready() {
        return mediaPlayer != null && (state == STATE_READY || state == STATE_ENDED);
    }

    public long getDuration() {
        return ready() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return ready() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    public void seekTo(long positionMs) {
        if (ready()) {
            mediaPlayer.seekTo(positionMs, seekParameters.mediaPlayerMode);
        }
    }

    public void setSeekParameters(SeekParameters seekParameters) {
        this.seekParameters = seekParameters;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
        applyPlaybackParameters();
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void stop() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    public void release() {
        releasePlayer();
        listeners.clear();
        videoListeners.clear();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        bufferedPercent = 0;
    }
}
