// Stand-in for CircleRecyclerView (me.khrystal.library.widget.CircleRecyclerView): a RecyclerView;
// the app only keeps a reference to it.
package me.khrystal.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CircleRecyclerView extends RecyclerView {

    public CircleRecyclerView(Context context) {
        this(context, null);
    }

    public CircleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
