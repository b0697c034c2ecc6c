/*
 * Thread pool that runs DelayedTask instances, by default with 5 core and 10 maximum threads and a
 * 1 s keep-alive.
 */
package cn.com.chinatelecom.account.api.network;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor extends ThreadPoolExecutor {

    /**
     * Static, so every TaskExecutor shares this one queue of 256 slots; threads above the core
     * size start only when it is full, and tasks beyond that are rejected by execute.
     */
    private static final BlockingQueue<Runnable> taskQueue;

    private static final ThreadFactory threadFactory;

    static {
        taskQueue = new LinkedBlockingQueue<>(256);
        threadFactory = new ThreadFactory() {
            private final AtomicInteger threadCounter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable);
            }
        };
    }

    public TaskExecutor() {
        this(5);
    }

    /**
     * Maximum pool size is twice threadCount, for example 5 core threads allow 10 at most.
     */
    public TaskExecutor(int threadCount) {
        this(threadCount, 2 * threadCount, 1L, TimeUnit.SECONDS, taskQueue, threadFactory);
    }

    public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public void submitTask(DelayedTask mTimedTask) {
        execute(mTimedTask);
    }
}
