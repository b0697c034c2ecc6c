/*
 * Wraps an ExoPlayer instance behind the PlayerBase playback interface and can route media through
 * a local caching proxy. setDataSource builds the MediaSource. prepare attaches the listeners once
 * and hands that source to the player, and the first ready state after a prepare is reported
 * through notifyPrepared. When the proxy setting is on, pause, start, seekTo and release also go
 * to localProxyController, and the buffered position comes from the cached percentage instead of
 * the player. setDataSource has to run before prepare, because prepare passes whatever mediaSource
 * currently holds.
 */
package player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.jeffmony.playersdk.common.SeekType;
import com.jeffmony.videocache.utils.ProxyCacheUtils;

import java.util.Map;

public class ExoPlayerImpl extends PlayerBase {

    private static final String TAG = "ExoPlayerImpl";

    /**
     * These preparation states are separate from ExoPlayer's own Player.STATE_* numbering and only
     * track whether a prepare is still waiting for its first ready callback.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_READY = 2;

    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    /**
     * Set once initPlayer has attached the listeners, so later prepare calls do not add them a
     * second time.
     */
    private boolean prepared = false;
    private int playbackState = STATE_IDLE;

    private PlayerEventListener eventListener;
    private RenderListener videoListener;

    public ExoPlayerImpl(Context context) {
        super(context);
        player = new SimpleExoPlayer.Builder(context).build();
    }

    @Override
    public long getBufferedPosition() {
        // With the local proxy, buffering is reported as a cached percentage of the duration
        if (playerSettings.useLocalProxy()){
            // percent is treated as a 0 to 100 value here; for example, 40 percent of a 200000 ms
            // duration gives 80000 ms.
            return (long) ((percent * player.getDuration()) / 100.0F);
        } else {
            return player.getBufferedPosition();
        }
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() throws IllegalStateException {
        if (playerSettings.useLocalProxy()){
            localProxyController.pause();
        }
        // Clearing playWhenReady keeps the player prepared at its current position, so start can
        // resume it.
        player.setPlayWhenReady(false);
    }

    @Override
    public void prepare() throws IllegalStateException {
        if (!prepared) {
            initPlayer();
        }
        // Reset to PREPARING on every prepare, so the next ExoPlayer READY calls notifyPrepared
        // again even after an earlier prepare.
        playbackState = STATE_PREPARING;
        player.prepare(mediaSource);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void release() {
        // The listeners are detached before the player is released, so these instances get no
        // further events from it.
        player.removeVideoListener(videoListener);
        player.removeListener(eventListener);
        if (playerSettings.useLocalProxy()){
            localProxyController.release();
        }
        player.release();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        // The proxy controller and the player receive the same millisecond position.
        if (playerSettings.useLocalProxy()){
            localProxyController.seekTo(msec);
        }
        player.seekTo(msec);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IllegalArgumentException, SecurityException, IllegalStateException {
        String path;
        // With the proxy, the player is pointed at the URL from ProxyCacheUtils.getProxyUrl while
        // the controller receives the original URL. forceHls records whether the original URL is
        // an M3U8 playlist and later overrides type inference.
        if (playerSettings.useLocalProxy()){
            forceHls = ProxyCacheUtils.isM3U8(uri.toString(),null);
            path = ProxyCacheUtils.getProxyUrl(uri.toString(),null,null);
            localProxyController.setDataSource(uri.toString(),null,null);
        } else {
            path = uri.toString();
        }
        // The source is only built here; nothing loads until prepare passes it to the player.
        mediaSource = createMediaSource2(Uri.parse(path), null);
    }

    private DataSource.Factory createDataSourceFactory() {
        // Each request from these sources carries a user agent built from the app context and a
        // fixed name. DefaultDataSourceFactory wraps the HTTP factory so that non-HTTP URIs, such
        // as local files, can also be read.
        String user_agent = Util.getUserAgent(this.context, "JeffPlayerSDK");
        return new DefaultDataSourceFactory(this.context, new DefaultHttpDataSourceFactory(user_agent));
    }

    private MediaSource createMediaSource2(Uri uri, String overrideExtension) {
        // Util.inferContentType decides by the URI's extension or by overrideExtension. For
        // example, a path ending in .mpd gives TYPE_DASH and one ending in .m3u8 gives TYPE_HLS,
        // while an unrecognized one gives TYPE_OTHER and is played progressively.
        int type = Util.inferContentType(uri, overrideExtension);
        // Sources flagged while going through the local proxy are always played as HLS
        if (forceHls) {
            type = C.TYPE_HLS;
        }
        DataSource.Factory dataSourceFactory = createDataSourceFactory();
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            default:
                // Any type outside the four handled cases throws rather than returning a null
                // source.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    @Override
    public void setSeekParameters(SeekType type) {
        // Each SeekType maps to the ExoPlayer constant of the same name, except EXACT_SYNC, which
        // maps to SeekParameters.EXACT. Any other value, including null, falls through to
        // NEXT_SYNC.
        if (type == SeekType.CLOSEST_SYNC) {
            player.setSeekParameters(SeekParameters.CLOSEST_SYNC);
        } else if (type == SeekType.EXACT_SYNC) {
            player.setSeekParameters(SeekParameters.EXACT);
        } else if (type == SeekType.PREVIOUS_SYNC) {
            player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
        } else {
            player.setSeekParameters(SeekParameters.NEXT_SYNC);
        }
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {
        // Only the speed is supplied; the library fills the remaining playback parameters with its
        // defaults.
        PlaybackParameters params = new PlaybackParameters(playbackSpeed);
        player.setPlaybackParameters(params);
    }

    @Override
    public void setSurface(Surface sh) {
        player.setVideoSurface(sh);
    }

    @Override
    public void start() throws IllegalStateException {
        if (playerSettings.useLocalProxy()){
            localProxyController.start();
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public void stopPlayback() throws IllegalStateException {
        // Has the same effect as stop(): both only stop the underlying player.
        player.stop();
    }

    private void initPlayer() {
        // The listener objects are kept in fields so that release can remove the same instances.
        eventListener = new PlayerEventListener();
        videoListener = new RenderListener();
        player.addListener(eventListener);
        player.addVideoListener(videoListener);

        prepared = true;
    }

    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            com.jeffmony.videocache.utils.LogUtils.d(TAG, "onPlayerStateChanged playWhenReady=" + playWhenReady + ", playbackState=" + state);
            // Only the first READY after a prepare is reported. Later READY transitions, such as
            // after buffering during playback, find playbackState already at STATE_READY and
            // notify nothing.
            if (state == Player.STATE_READY && playbackState == STATE_PREPARING) {
                notifyPrepared();
                playbackState = STATE_READY;
            }

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // Logs every format of every track group, including tracks that are not selected; the
            // selection is not changed.
            for (int i = 0; i < trackGroups.length; i++) {
                TrackGroup group = trackGroups.get(i);
                for (int j = 0; j < group.length; j++) {
                    Format format = group.getFormat(j);
                    com.jeffmony.videocache.utils.LogUtils.i(TAG, "onTracksChanged format=" + Format.toLogString(format));
                }
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            com.jeffmony.videocache.utils.LogUtils.d(TAG, "onIsPlayingChanged isPlaying=" + isPlaying);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The error type and the message of its underlying cause are forwarded to the
            // PlayerBase error callback.
            notifyError(error.type, error.getCause().getMessage());
        }
    }

    private class RenderListener implements VideoListener {

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // Dimensions, rotation and pixel aspect ratio pass straight through from ExoPlayer,
            // and the final argument is always 1.0F.
            notifyVideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio, 1.0F);
        }

        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {

        }
    }
}
