/*
 * Runnable whose run() first arms an optional timeout on the main thread and then calls onExecute
 * on the calling thread, so the work and the timeout race. Subclasses use the done flag, under
 * their own lock, to decide which side reports, and cancel removes the armed timeout.
 */
package cn.com.chinatelecom.account.api.network;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedTask implements Runnable {
    private boolean done = false;
    private PostedTask pendingTask;
    private long delayMillis = 0L;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    public abstract void onExecute();

    public DelayedTask() {
    }

    public DelayedTask(long delay) {
        this.delayMillis = delay;
    }

    private void schedule() {
        pendingTask = new PostedTask(this);
        mainHandler.postDelayed(pendingTask, delayMillis);
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void onTimeout() {
    }

    public boolean isDone() {
        return done;
    }

    public void cancel() {
        try {
            if (null != pendingTask) {
                mainHandler.removeCallbacks(pendingTask);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * With a delay of 0 or less no timeout is posted, so onTimeout is never reached through this
     * task.
     */
    @Override
    public void run() {
        if (delayMillis > 0L) {
            schedule();
        }
        onExecute();
    }

    private static class PostedTask implements Runnable {
        private DelayedTask task;

        public PostedTask(DelayedTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (null != task) {
                task.onTimeout();
            }
        }
    }
}
