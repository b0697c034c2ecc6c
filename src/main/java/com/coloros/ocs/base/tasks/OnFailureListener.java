/*
 * Callback registered through addOnFailureListener; receives the task's exception.
 */
package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
