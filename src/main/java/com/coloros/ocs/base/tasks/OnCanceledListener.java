/*
 * No-argument callback registered through addOnCanceledListener.
 */
package com.coloros.ocs.base.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
