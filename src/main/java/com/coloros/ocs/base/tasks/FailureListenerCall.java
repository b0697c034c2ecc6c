package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Hands the task's exception, on the listener's executor, to the listener when the task failed
 * (a canceled task is not a failure).
 */
class FailureListenerCall<TResult> implements ListenerQueue.Call<TResult> {
    private final Executor executor;
    private final OnFailureListener listener;

    FailureListenerCall(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull final Task<TResult> task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(task.getException());
                }
            });
        }
    }
}
