/*
 * Empty implementation of every ScreenshotListener method, so callers override only what they
 * need, such as onCaptured.
 */
package com.pgyersdk.screenshot;

import android.graphics.Bitmap;

public class ScreenshotListenerAdapter implements ScreenshotListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onCaptured(final Bitmap bitmap) {

    }

    @Override
    public void onFailure(Throwable error) {

    }
}
