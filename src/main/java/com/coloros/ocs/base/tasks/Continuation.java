/*
 * Maps a finished task to the value of a derived task.
 */
package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(@NonNull Task<TResult> task);
}
