/*
 * Downloads an image with Glide as a file, decodes it into a Bitmap and, if the bitmap carries
 * nine-patch chunk data, sets it as a stretchable background on the given view. loadDian9Tu does
 * the download and passes the decoded bitmap to setNinePathImage, which can also be called
 * directly with a bitmap. Nothing changes on the view when the context is null, the Activity is
 * destroyed, decoding fails or the bitmap has no valid chunk.
 */
package com.um.qianqian.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class LoadDian9TuUtil {

    /**
     * 加载.9图
     */
    public static void loadDian9Tu(final Context context, final View view, String img_url) {
        if (context == null) {
            return;
        }
        // isDestroyed exists only from API 17, hence the version check; starting a Glide load for
        // a destroyed Activity would fail.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && ((Activity) context).isDestroyed()) {
            return;
        }
        // The file is requested rather than a drawable so it can be decoded here and its
        // nine-patch chunk read from the resulting Bitmap.
        Glide.with(context)
                .asFile()
                .load(img_url)
                .into(new CustomTarget<File>() {
                    // Clearing only logs; the view keeps whatever background was set.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        Log.d("网络图片", ".19.png");
                    }
                    @Override
                    public void onResourceReady(@NonNull File resource,
                                                @Nullable Transition<? super File> transition) {
                        try {
                            FileInputStream fileInputStream = new FileInputStream(resource);
                            // decodeStream yields null for undecodable data, and setNinePathImage
                            // then returns without touching the view.
                            Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                            setNinePathImage(context, view, bitmap);
                            // The stream is closed only after the background has been applied.
                            fileInputStream.close();
                            Log.d("网络图片", ".9.png");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
   /**
     * .9.图
     */
    public static void setNinePathImage(Context context, View view, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // getNinePatchChunk is null for a plain image, and isNinePatchChunk then returns false, so
        // ordinary images are ignored.
        byte[] chunkData = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunkData)) {
            Log.d("网络图片", ".9.33png");
            // Padding comes from NinePatchChunk's deserialized mPaddings; the trailing null is the
            // drawable's source name.
            view.setBackground(new NinePatchDrawable(context.getResources(),
                    bitmap,
                    chunkData,
                    NinePatchChunk.deserialize(chunkData).mPaddings,
                    null)
            );
        }
    }
}
