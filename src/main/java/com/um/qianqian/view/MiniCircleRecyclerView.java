package com.um.qianqian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal gift carousel: a tapped gift slides to the middle.
 */
public class MiniCircleRecyclerView extends RecyclerView {

    public MiniCircleRecyclerView(Context context) {
        super(context);
    }

    public MiniCircleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniCircleRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Scrolls so that the child view's centre meets the list's centre. */
    public void smoothScrollToView(View view) {
        int viewCenter = (view.getLeft() + view.getRight()) / 2;
        int listCenter = getWidth() / 2;
        smoothScrollBy(viewCenter - listCenter, 0);
    }
}
