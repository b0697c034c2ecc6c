package player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.jeffmony.playersdk.common.SeekType;
import com.jeffmony.videocache.VideoProxyCacheManager;
import com.jeffmony.videocache.utils.ProxyCacheUtils;

import java.util.Map;

/**
 * The player surface a concrete player fills in. It holds the settings, the local proxy controller
 * (the video cache that downloads the source while it plays) and the listener the notify* calls
 * reach.
 */
public abstract class PlayerBase {

    protected final Context context;
    protected final PlayerSettings playerSettings = new PlayerSettings();
    protected final LocalProxyController localProxyController = new LocalProxyController();
    /** Cached share of the source, in percent, while the local proxy is used. */
    protected float percent;
    /** Set when the source goes through the local proxy and is an HLS playlist. */
    protected boolean forceHls;

    private PlayerListener listener;

    public PlayerBase(Context context) {
        this.context = context;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    protected void notifyPrepared() {
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    protected void notifyError(int what, String msg) {
        if (listener != null) {
            listener.onError(this, what, msg);
        }
    }

    protected void notifyVideoSize(int width, int height, int rotationDegree, float pixelRatio, float darRatio) {
        if (listener != null) {
            listener.onVideoSizeChanged(this, width, height, rotationDegree, pixelRatio, darRatio);
        }
    }

    public abstract long getBufferedPosition();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract void pause() throws IllegalStateException;

    public abstract void prepare() throws IllegalStateException;

    public abstract void stop();

    public abstract void release();

    public abstract void seekTo(long msec) throws IllegalStateException;

    public abstract void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IllegalArgumentException, SecurityException, IllegalStateException;

    public abstract void setSeekParameters(SeekType type);

    public abstract void setPlaybackSpeed(float playbackSpeed);

    public abstract void setSurface(Surface sh);

    public abstract void start() throws IllegalStateException;

    public abstract void stopPlayback() throws IllegalStateException;

    public interface PlayerListener {
        void onPrepared(PlayerBase player);

        void onError(PlayerBase player, int what, String msg);

        void onVideoSizeChanged(PlayerBase player, int width, int height, int rotationDegree, float pixelRatio, float darRatio);
    }

    public static class PlayerSettings {
        private boolean localProxy;

        public void setLocalProxy(boolean localProxy) {
            this.localProxy = localProxy;
        }

        public boolean useLocalProxy() {
            return localProxy;
        }
    }

    /** Drives the video cache task of the source that is playing. */
    public class LocalProxyController {
        private String url;

        public void setDataSource(String url, Map<String, String> headers, Map<String, Object> extraInfo) {
            this.url = url;
            VideoProxyCacheManager manager = VideoProxyCacheManager.getInstance();
            manager.setPlayingUrlMd5(ProxyCacheUtils.computeMD5(url));
            manager.startRequestVideoInfo(url);
        }

        public void start() {
            VideoProxyCacheManager.getInstance().resumeCacheTask(url);
        }

        public void pause() {
            VideoProxyCacheManager.getInstance().pauseCacheTask(url);
        }

        public void seekTo(long msec) {
            long duration = getDuration();
            VideoProxyCacheManager.getInstance().seekToCacheTaskFromServer(url, duration > 0 ? msec * 100.0F / duration : 0);
        }

        public void release() {
            VideoProxyCacheManager.getInstance().releaseProxyReleases(url);
        }
    }
}
