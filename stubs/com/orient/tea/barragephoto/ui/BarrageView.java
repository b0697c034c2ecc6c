// Stand-in for BarrageView (com.orient.tea.barragephoto.ui.BarrageView): the layer barrage items
// fly across, with its options and its adapter.
package com.orient.tea.barragephoto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.orient.tea.barragephoto.adapter.BarrageAdapter;

public class BarrageView extends FrameLayout {

    public static class Options {
        boolean click;
        int gravity;
        long interval;
        int model;
        int repeat;
        int speed;
        int wave;

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setSpeed(int speed, int wave) {
            this.speed = speed;
            this.wave = wave;
            return this;
        }
    }

    private Options options = new Options();
    private BarrageAdapter<?> adapter;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setAdapter(BarrageAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Drops the items on screen and the adapter. */
    public void destroy() {
        removeAllViews();
        adapter = null;
    }
}
