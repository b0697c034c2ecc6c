package com.pgyersdk.utils;

import android.content.Context;

/**
 * Sizes of the SDK's own views, which are built in code.
 */
public class StringResources {

    /**
     * dp to pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
