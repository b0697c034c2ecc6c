/*
 * Renders a view into an ARGB_8888 bitmap and saves it as a PNG file. The one-argument view2File
 * builds a timestamped path under a "0" folder on external storage and passes it to the
 * two-argument version, which draws the view through view2Bitmap and writes the file only when
 * external storage is mounted.
 */
package com.um.qianqian.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;

public class ViewUtils {
    private static final String TAG = "ViewUtils";

    //  View 转 Bitmap
    public static Bitmap view2Bitmap(View view) {
        // The size comes from the view's current width and height, so the view must already be
        // laid out; createBitmap throws when either is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    //  View 转 File, 要截图的View
    public static File view2File(View view) {
        String dstPath = Environment.getExternalStorageDirectory() + File.separator + "0";

        if (!new File(dstPath).exists()) {
            new File(dstPath).mkdirs();
        }
        // The millisecond timestamp in the name keeps successive captures from overwriting one
        // another.
        String filePath = new File(dstPath, "view_" + System.currentTimeMillis() + ".png").getAbsolutePath();
        return view2File(view, filePath);
    }

    //  View 转 File, 要截图的View, 保存到指定路径
    public static File view2File(View view, @NonNull String dstPath) {
        Bitmap bitmap = view2Bitmap(view);
        try {
            // Writing only proceeds when the storage state equals MEDIA_MOUNTED; otherwise the
            // exception thrown below is caught here and only its stack trace is printed.
            boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            Log.d(TAG, "isHasSDCard: " + isHasSDCard);
            if (isHasSDCard) {
                FileOutputStream fileOutputStream = new FileOutputStream(dstPath);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    // The finally block closes the stream even when compress or flush throws.
                    fileOutputStream.close();
                }
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "dstPath: " + dstPath);
        // A File for dstPath is returned whether or not writing succeeded, so callers should check
        // that it exists before using it.
        return new File(dstPath);
    }
}
