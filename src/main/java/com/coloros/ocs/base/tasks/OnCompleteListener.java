/*
 * Callback that receives the finished task itself, whatever the outcome.
 */
package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
