package com.coloros.ocs.base.util;

import android.os.Looper;

/**
 * Thread utility class. To check the calling thread.
 */
public final class ThreadUtils {
	public ThreadUtils() {
	}

    /**
     * Check the runtime is main thread.
     * @return true when the runtime is based on the main thread, otherwise return false.
     */
    public static boolean isMainThread() {
        // myLooper() is null on threads without a Looper, so those threads give false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
