package com.um.qianqian.utils;

import com.zhihu.matisse.filter.Filter;

/**
 * The picker's rule for GIFs: at least minWidth x minHeight pixels and at most maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    /** Whether a GIF of this size passes. */
    public boolean accepts(int width, int height, long size) {
        return width >= mMinWidth && height >= mMinHeight && size <= mMaxSize;
    }
}
