// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGADrawable): draws the current frame
// of an SVGAVideoEntity (each sprite's image, placed and faded as that frame says), fit to its bounds.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (videoItem.videoWidth <= 0 || videoItem.videoHeight <= 0 || bounds.isEmpty()) {
            return;
        }
        float scale = Math.min(bounds.width() / videoItem.videoWidth, bounds.height() / videoItem.videoHeight);
        float dx = bounds.left + (bounds.width() - videoItem.videoWidth * scale) / 2;
        float dy = bounds.top + (bounds.height() - videoItem.videoHeight * scale) / 2;
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            if (currentFrame >= sprite.frames.size()) {
                continue;
            }
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            Bitmap bitmap = videoItem.images.get(sprite.imageKey);
            if (frame.alpha <= 0 || bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            matrix.reset();
            if (frame.width > 0 && frame.height > 0) {
                matrix.postScale(frame.width / bitmap.getWidth(), frame.height / bitmap.getHeight());
            }
            matrix.postConcat(frame.transform);
            matrix.postScale(scale, scale);
            matrix.postTranslate(dx, dy);
            paint.setAlpha((int) (frame.alpha * 255));
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
