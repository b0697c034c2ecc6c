/*
 * Producer-side handle that owns one TaskImpl and exposes it as a Task while forwarding each
 * completion call to it. The set methods fail if the task is already complete, while the try
 * methods return false instead.
 */
package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

public class TaskCompletionSource<TResult> {
    private TaskImpl<TResult> task = new TaskImpl<TResult>();

    @NonNull
    public Task<TResult> getTask() {
        return task;
    }

    public void setException(@NonNull Exception exception) {
        task.setException(exception);
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public boolean trySetException(@NonNull Exception exception) {
        return task.trySetException(exception);
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }
}
