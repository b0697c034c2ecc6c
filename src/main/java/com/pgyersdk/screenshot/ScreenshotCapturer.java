/*
 * Takes one screenshot of an activity and hands it to the caller as a Uri. The shared
 * ScreenshotManager captures a Bitmap, the listener passes it to ScreenshotExporter, and the
 * export result goes to the UploadCallback. After either outcome the manager's listener is
 * cleared.
 */
package com.pgyersdk.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import java.lang.ref.WeakReference;

public class ScreenshotCapturer {

    public interface UploadCallback {

        /**
         * 返回处理后截图的 Uri
         */
        void onUploaded(Uri uri);

        /**
         * 处理截图出现异常
         */
        void onError(Throwable e);
    }

    /**
     * 截屏并将处理结果交给回调
     */
    public static synchronized void capture(final Activity activity, final UploadCallback callback) {
        // A null or finishing activity ends the call silently, and neither callback method is
        // invoked.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final WeakReference<Activity> weakActivity = new WeakReference<Activity>(activity);
        ScreenshotManager.getInstance(weakActivity.get())
                .setListener(new ScreenshotListenerAdapter() {
                    @Override
                    public void onCaptured(final Bitmap bitmap) {
                        ScreenshotExporter.export(bitmap, activity.getApplicationContext(), new ScreenshotExporter.ExportCallback() {
                            @Override
                            public void onExported(Uri uri) {
                                callback.onUploaded(uri);
                                // Clearing the listener means a later capture started without
                                // setting its own listener does not report to this callback again.
                                ScreenshotManager.getInstance(weakActivity.get()).listener = null;
                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e);
                                ScreenshotManager.getInstance(weakActivity.get()).listener = null;
                            }
                        });
                    }
                })
                .capture();
    }
}
