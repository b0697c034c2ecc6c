package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on its executor once the task completes and completes the next task with
 * its value. A continuation that returns a task (continueWithTask) completes the next task when
 * that task does. A continuation that throws fails the next task.
 */
class ContinuationCall<TResult, TContinuationResult> implements ListenerQueue.Call<TResult> {
    private final Executor executor;
    private final Continuation<TResult, TContinuationResult> continuation;
    private final TaskImpl<TContinuationResult> next;

    ContinuationCall(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation,
                     @NonNull TaskImpl<TContinuationResult> next) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void onComplete(@NonNull final Task<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                Object value;
                try {
                    value = continuation.then(task);
                } catch (Exception e) {
                    next.setException(e);
                    return;
                }
                if (value instanceof Task) {
                    SuccessContinuationCall.forward((Task<TContinuationResult>) value, next);
                } else {
                    next.setResult((TContinuationResult) value);
                }
            }
        });
    }
}
