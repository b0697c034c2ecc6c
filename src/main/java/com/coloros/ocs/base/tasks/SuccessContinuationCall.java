package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs a success continuation on its executor when the task succeeded and completes the next task
 * as the returned task completes. A failed or canceled task fails or cancels the next one.
 */
class SuccessContinuationCall<TResult, TContinuationResult> implements ListenerQueue.Call<TResult> {
    private final Executor executor;
    private final SuccessContinuation<TResult, TContinuationResult> continuation;
    private final TaskImpl<TContinuationResult> next;

    SuccessContinuationCall(@NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> continuation,
                            @NonNull TaskImpl<TContinuationResult> next) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void onComplete(@NonNull final Task<TResult> task) {
        if (task.isCanceled()) {
            next.cancel();
        } else if (!task.isSuccessful()) {
            next.setException(task.getException());
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Task<TContinuationResult> result;
                    try {
                        result = continuation.then(task.getResult());
                    } catch (Exception e) {
                        next.setException(e);
                        return;
                    }
                    if (result == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        forward(result, next);
                    }
                }
            });
        }
    }

    /**
     * Completes next the way source completes.
     */
    static <T> void forward(Task<T> source, final TaskImpl<T> next) {
        source.addOnCompleteListener(TaskExecutors.backgroundExecutor, new OnCompleteListener<T>() {
            @Override
            public void onComplete(@NonNull Task<T> task) {
                if (task.isCanceled()) {
                    next.cancel();
                } else if (task.isSuccessful()) {
                    next.setResult(task.getResult());
                } else {
                    next.setException(task.getException());
                }
            }
        });
    }
}
