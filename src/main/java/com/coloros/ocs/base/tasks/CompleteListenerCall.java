package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Hands the task, on the listener's executor, to the listener whatever its outcome.
 */
class CompleteListenerCall<TResult> implements ListenerQueue.Call<TResult> {
    private final Executor executor;
    private final OnCompleteListener<TResult> listener;

    CompleteListenerCall(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull final Task<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
    }
}
