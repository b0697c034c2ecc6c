package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs commands on a shared pool of background threads.
 */
class BackgroundExecutor implements Executor {
    private final ExecutorService pool = Executors.newCachedThreadPool();

    @Override
    public void execute(@NonNull Runnable command) {
        pool.execute(command);
    }
}
