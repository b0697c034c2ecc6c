// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAVideoEntity): a decoded SVGA
// movie: view box, frame rate, frame count, its images and its sprites' per-frame placement.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SVGAVideoEntity {

    /** One frame of a sprite: its opacity, and the matrix from image space to the view box. */
    static class Frame {
        float alpha;
        float width;
        float height;
        final Matrix transform = new Matrix();
    }

    static class Sprite {
        String imageKey;
        final List<Frame> frames = new ArrayList<>();
    }

    float videoWidth;
    float videoHeight;
    int fps = 20;
    int frames;
    final Map<String, Bitmap> images = new HashMap<>();
    final List<Sprite> sprites = new ArrayList<>();

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** Frees the decoded images; the entity shows nothing afterwards. */
    public void clear() {
        for (Bitmap bitmap : images.values()) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        images.clear();
        sprites.clear();
    }
}
