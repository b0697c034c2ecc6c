/*
 * Turns a possibly null result into the next task, for onSuccessTask.
 */
package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SuccessContinuation<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> then(@Nullable TResult result);
}
