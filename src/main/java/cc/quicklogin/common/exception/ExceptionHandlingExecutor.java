/*
 * Scheduled thread pool that reports task failures to an UncaughtExceptionHandler. The four
 * schedule methods wrap each task so that any throwable is passed to the handler on the worker
 * thread and then rethrown. execute and the three submit methods pass the task to the superclass
 * unchanged.
 */
package cc.quicklogin.common.exception;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExceptionHandlingExecutor extends ScheduledThreadPoolExecutor {
    private final Thread.UncaughtExceptionHandler handler;
    
    public ExceptionHandlingExecutor(int corePoolSize, Thread.UncaughtExceptionHandler handler) {
        super(corePoolSize);
        this.handler = handler;
    }
    
    /**
     * The rethrow lets the pool see the failure as well: the returned future completes with it, so
     * get throws ExecutionException, and a periodic task stops repeating.
     */
    private Runnable wrapRunnable(Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    handler.uncaughtException(Thread.currentThread(), t);
                    throw t;
                }
            }
        };
    }
    
    /**
     * Same reporting as wrapRunnable, but for tasks that return a value, which the wrapper passes
     * back unchanged on success.
     */
    private <T> Callable<T> wrapCallable(Callable<T> task) {
        return new Callable<T>() {
            @Override
            public T call() throws Exception {
                try {
                    return task.call();
                } catch (Throwable t) {
                    handler.uncaughtException(Thread.currentThread(), t);
                    throw t;
                }
            }
        };
    }
    
    @Override
    public void execute(Runnable command) {
        super.execute(command);
    }
    
    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Each scheduling overload wraps the task before handing it to the superclass, so the
        // returned future tracks the wrapper.
        return super.schedule(wrapRunnable(command), delay, unit);
    }
    
    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return super.schedule(wrapCallable(callable), delay, unit);
    }
    
    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return super.scheduleAtFixedRate(wrapRunnable(command), initialDelay, period, unit);
    }
    
    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return super.scheduleWithFixedDelay(wrapRunnable(command), initialDelay, delay, unit);
    }
    
    @Override
    public Future<?> submit(Runnable task) {
        return super.submit(task);
    }
    
    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return super.submit(task, result);
    }
    
    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return super.submit(task);
    }
}
