package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Tells the listener, on its executor, when the task was canceled.
 */
class CanceledListenerCall<TResult> implements ListenerQueue.Call<TResult> {
    private final Executor executor;
    private final OnCanceledListener listener;

    CanceledListenerCall(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull Task<TResult> task) {
        if (task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onCanceled();
                }
            });
        }
    }
}
