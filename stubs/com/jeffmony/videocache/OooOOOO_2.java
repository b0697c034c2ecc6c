// Stand-in for JeffMony videocache: VideoProxyCacheManager under its shrunk name
// (com.jeffmony.videocache.OooOOOO_2): downloads a media url into the cache directory (named by its
// MD5) in the background, one task per url that can be paused, resumed and stopped; a complete file
// is what ProxyCacheUtils hands the player.
package com.jeffmony.videocache;

import com.jeffmony.videocache.OooOo0O.OooO0o;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class OooOOOO_2 {

    /** Build: the cache settings. */
    public static class Build {
        String filePath;
        int connTimeOut = 10000;
        int readTimeOut = 10000;
        long expireTime;
        long maxCacheSize;
        boolean ignoreCert;

        /** setFilePath. */
        public Build OooO0Oo(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /** setConnTimeOut. */
        public Build OooO0O0(int timeout) {
            this.connTimeOut = timeout;
            return this;
        }

        /** setReadTimeOut. */
        public Build OooO0oo(int timeout) {
            this.readTimeOut = timeout;
            return this;
        }

        /** setExpireTime. */
        public Build OooO0OO(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        /** setMaxCacheSize. */
        public Build OooO0o(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        /** setIgnoreCert. */
        public Build OooO(boolean ignoreCert) {
            this.ignoreCert = ignoreCert;
            return this;
        }

        /** buildConfig. */
        public Build OooO00o() {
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

    private static final OooOOOO_2 INSTANCE = new OooOOOO_2();

    private Build config = new Build();
    private final Map<String, Task> tasks = new HashMap<>();
    private String playingKey;

    /** Build(). */
    public static Build OooO() {
        return new Build();
    }

    /** getInstance. */
    public static OooOOOO_2 OooOO0o() {
        return INSTANCE;
    }

    /** initProxyConfig. */
    public void OooOOOo(Build config) {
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
        File file = new File(config.filePath, OooO0o.OooO0OO(url));
        if (!file.isFile() || (config.expireTime > 0 && System.currentTimeMillis() - file.lastModified() > config.expireTime)) {
            return null;
        }
        return file;
    }

    /** startRequestVideoInfo: starts caching the url unless it is cached or being cached. */
    public synchronized void Oooo(String url) {
        if (config.filePath == null || tasks.containsKey(url) || cachedFile(url) != null) {
            return;
        }
        Task task = new Task(url, new File(config.filePath, OooO0o.OooO0OO(url)), config);
        tasks.put(url, task);
        new Thread(task, "VideoProxyCache").start();
    }

    /** setPlayingUrlMd5: the key of the url now playing. */
    public synchronized void Oooo0OO(String key) {
        playingKey = key;
    }

    /** pauseCacheTask. */
    public synchronized void OooOoo0(String url) {
        Task task = tasks.get(url);
        if (task != null) {
            task.paused = true;
        }
    }

    /** resumeCacheTask. */
    public synchronized void Oooo00O(String url) {
        Task task = tasks.get(url);
        if (task != null) {
            task.paused = false;
        }
    }

    /** seekToCacheTaskFromServer: the whole file is fetched in order, so a seek changes nothing. */
    public synchronized void Oooo00o(String url, float percent) {
    }

    /** stopCacheTask. */
    public synchronized void OoooO(String url) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.stopped = true;
        }
    }

    /** releaseProxyReleases: forgets the url's task. */
    public synchronized void OooOooO(String url) {
        OoooO(url);
        if (OooO0o.OooO0OO(url).equals(playingKey)) {
            playingKey = null;
        }
    }
}
