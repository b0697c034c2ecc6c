// Stand-in for Alibaba ANet's thread pools (the ANet network SDK is not served here): the normal
// pool, whose size the network config sets.
package anet.channel.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolExecutorFactory {
    private static final ThreadPoolExecutor normalExecutor =
            new ThreadPoolExecutor(6, 6, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    static {
        normalExecutor.allowCoreThreadTimeOut(true);
    }

    public static void setNormalExecutorPoolSize(int size) {
        if (size > normalExecutor.getMaximumPoolSize()) {
            normalExecutor.setMaximumPoolSize(size);
            normalExecutor.setCorePoolSize(size);
        } else {
            normalExecutor.setCorePoolSize(size);
            normalExecutor.setMaximumPoolSize(size);
        }
    }
}
