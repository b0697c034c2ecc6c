package com.coloros.ocs.base.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class Preconditions {
    public Preconditions() {
    }

    /**
     * Ensures that an object reference is not null.
     *
     * @param reference the reference to check
     */
    @NonNull
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        // The message goes through String.valueOf, so a null message reads "null".
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    /**
     * Ensures that the given string is not empty or null
     *
     * @param string the reference to the string to check
     */
    public static String checkNotEmpty(String string) {
        // Both null and "" are rejected. Whitespace-only strings pass.
        if (TextUtils.isEmpty( string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        } else {
            return string;
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Use this to guard calls that must not run on the main thread.
     */
    public static void checkNotMainThread(String errorMessage) {
        if (ThreadUtils.isMainThread()) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
