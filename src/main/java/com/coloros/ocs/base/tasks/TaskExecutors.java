/*
 * Shared executors for task callbacks. mainThreadExecutor posts each command to a Handler bound to
 * the main Looper, so commands run later on the main thread in the order posted.
 */
package com.coloros.ocs.base.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class TaskExecutors {

    public final static Executor mainThreadExecutor = new MainThreadExecutor();
    public final static Executor backgroundExecutor = new BackgroundExecutor();

    /**
     * Private constructor: the class only carries static executors.
     */
    private TaskExecutors() {

    }

    static class MainThreadExecutor implements Executor {

        private Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {
        }

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }
}
