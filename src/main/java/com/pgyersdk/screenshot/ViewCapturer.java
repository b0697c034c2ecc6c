package com.pgyersdk.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import com.pgyersdk.common.exception.ScreenshotException;

/**
 * Draws the activity's window into a bitmap, the ignored views hidden, and hands it to the handler.
 */
public class ViewCapturer {

    public void capture(Activity activity, View[] ignoredViews, Handler handler) throws ScreenshotException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            throw new ScreenshotException("The window has no size yet");
        }
        int[] visibility = new int[ignoredViews == null ? 0 : ignoredViews.length];
        for (int i = 0; i < visibility.length; i++) {
            visibility[i] = ignoredViews[i].getVisibility();
            ignoredViews[i].setVisibility(View.INVISIBLE);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            root.draw(new Canvas(bitmap));
        } finally {
            for (int i = 0; i < visibility.length; i++) {
                ignoredViews[i].setVisibility(visibility[i]);
            }
        }
        handler.obtainMessage(0, bitmap).sendToTarget();
    }
}
