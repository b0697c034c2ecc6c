// Stand-in for BarrageView (com.orient.tea.barragephoto.ui.BarrageView): the layer barrage items
// fly across, with its options (OooO, the shrunk Options builder) and its adapter. OooO0oo is the
// shrunk name of destroy.
package com.orient.tea.barragephoto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.orient.tea.barragephoto.OooO0O0.OooO0O0;

public class BarrageView extends FrameLayout {

    /** Options. */
    public static class OooO {
        boolean click;
        int gravity;
        long interval;
        int model;
        int repeat;
        int speed;
        int wave;

        /** setClick. */
        public OooO OooO00o(boolean click) {
            this.click = click;
            return this;
        }

        /** setGravity. */
        public OooO OooO0O0(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** setInterval. */
        public OooO OooO0OO(long interval) {
            this.interval = interval;
            return this;
        }

        /** setModel. */
        public OooO OooO0Oo(int model) {
            this.model = model;
            return this;
        }

        /** setRepeat. */
        public OooO OooO0o0(int repeat) {
            this.repeat = repeat;
            return this;
        }

        /** setSpeed. */
        public OooO OooO0o(int speed, int wave) {
            this.speed = speed;
            this.wave = wave;
            return this;
        }
    }

    private OooO options = new OooO();
    private OooO0O0<?> adapter;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(OooO options) {
        this.options = options;
    }

    public void setAdapter(OooO0O0<?> adapter) {
        this.adapter = adapter;
    }

    /** destroy: drops the items on screen and the adapter. */
    public void OooO0oo() {
        removeAllViews();
        adapter = null;
    }
}
