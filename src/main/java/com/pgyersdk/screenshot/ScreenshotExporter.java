package com.pgyersdk.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a captured screenshot as a PNG file in the application's cache.
 */
public class ScreenshotExporter {

    public interface ExportCallback {
        void onExported(Uri uri);

        void onError(Throwable e);
    }

    public static void export(Bitmap bitmap, Context context, ExportCallback callback) {
        File dir = new File(context.getCacheDir(), "pgyer/screenshot");
        dir.mkdirs();
        File file = new File(dir, "screenshot-" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            callback.onError(e);
            return;
        }
        callback.onExported(Uri.fromFile(file));
    }
}
