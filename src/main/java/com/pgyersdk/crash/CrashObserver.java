/*
 * Callback run on an uncaught exception with the failing thread and throwable.
 */
package com.pgyersdk.crash;

public interface CrashObserver {
    void onCrash(Thread t, Throwable e);
}
