// Stand-in for JeffMony videocache (com.jeffmony.videocache.VideoProxyCacheManager): downloads a
// media url into the cache directory (named by its MD5) in the background, one task per url that can
// be paused, resumed and stopped; a complete file is what ProxyCacheUtils hands the player.
package com.jeffmony.videocache;

import com.jeffmony.videocache.utils.ProxyCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class VideoProxyCacheManager {

    /** Build: the cache settings. */
    public static class Build {
        String filePath;
        int connTimeOut = 10000;
        int readTimeOut = 10000;
        long expireTime;
        long maxCacheSize;
        boolean ignoreCert;

        public Build setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Build setConnTimeOut(int timeout) {
            this.connTimeOut = timeout;
            return this;
        }

        public Build setReadTimeOut(int timeout) {
            this.readTimeOut = timeout;
            return this;
        }

        public Build setExpireTime(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public Build setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public Build setIgnoreCert(boolean ignoreCert) {
            this.ignoreCert = ignoreCert;
            return this;
        }

        public Build buildConfig() {
            return this;
        }
    }

    private static final class Task implements Runnable {
        final String url;
        final File target;
        final Build config;
        volatile boolean paused;
        volatile boolean stopped;

        Task(String url, File target, Build config) {
            this.url = url;
            this.target = target;
            this.config = config;
        }

        @Override
        public void run() {
            File part = new File(target.getPath() + ".download");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(config.connTimeOut);
                connection.setReadTimeout(config.readTimeOut);
                try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while (!stopped && (n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        while (paused && !stopped) {
                            Thread.sleep(200);
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                if (!stopped && !part.renameTo(target)) {
                    part.delete();
                }
            } catch (IOException | InterruptedException e) {
                part.delete();
            }
            if (stopped) {
                part.delete();
            }
        }
    }

    private static final VideoProxyCacheManager INSTANCE = new VideoProxyCacheManager();

    private Build config = new Build();
    private final Map<String, Task> tasks = new HashMap<>();
    private String playingKey;

    public static VideoProxyCacheManager getInstance() {
        return INSTANCE;
    }

    public void initProxyConfig(Build config) {
        this.config = config;
        if (config.filePath != null) {
            new File(config.filePath).mkdirs();
        }
    }

    /** The complete cached file of a url, or null. */
    public File cachedFile(String url) {
        if (config.filePath == null) {
            return null;
        }
        File file = new File(config.filePath, ProxyCacheUtils.computeMD5(url));
        if (!file.isFile() || (config.expireTime > 0 && System.currentTimeMillis() - file.lastModified() > config.expireTime)) {
            return null;
        }
        return file;
    }

    /** Starts caching the url unless it is cached or being cached. */
    public synchronized void startRequestVideoInfo(String url) {
        if (config.filePath == null || tasks.containsKey(url) || cachedFile(url) != null) {
            return;
        }
        Task task = new Task(url, new File(config.filePath, ProxyCacheUtils.computeMD5(url)), config);
        tasks.put(url, task);
        new Thread(task, "VideoProxyCache").start();
    }

    /** The key of the url now playing. */
    public synchronized void setPlayingUrlMd5(String key) {
        playingKey = key;
    }

    public synchronized void pauseCacheTask(String url) {
        Task task = tasks.get(url);
        if (task != null) {
            task.paused = true;
        }
    }

    public synchronized void resumeCacheTask(String url) {
        Task task = tasks.get(url);
        if (task != null) {
            task.paused = false;
        }
    }

    /** The whole file is fetched in order, so a seek changes nothing. */
    public synchronized void seekToCacheTaskFromServer(String url, float percent) {
    }

    public synchronized void stopCacheTask(String url) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.stopped = true;
        }
    }

    /** Forgets the url's task. */
    public synchronized void releaseProxyReleases(String url) {
        stopCacheTask(url);
        if (ProxyCacheUtils.computeMD5(url).equals(playingKey)) {
            playingKey = null;
        }
    }
}
