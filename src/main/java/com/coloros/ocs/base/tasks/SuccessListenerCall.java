package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Hands the task's result, on the listener's executor, to the listener when the task succeeded.
 */
class SuccessListenerCall<TResult> implements ListenerQueue.Call<TResult> {
    private final Executor executor;
    private final OnSuccessListener<? super TResult> listener;

    SuccessListenerCall(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull final Task<TResult> task) {
        if (task.isSuccessful()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(task.getResult());
                }
            });
        }
    }
}
