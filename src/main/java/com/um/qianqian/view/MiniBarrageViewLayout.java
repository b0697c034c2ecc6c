package com.um.qianqian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container the small barrage (mini room window) is shown in.
 */
public class MiniBarrageViewLayout extends FrameLayout {

    public MiniBarrageViewLayout(Context context) {
        super(context);
    }

    public MiniBarrageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniBarrageViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
