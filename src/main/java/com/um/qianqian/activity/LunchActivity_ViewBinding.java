/*
 * ButterKnife binding for LunchActivity. The constructor looks up the banner, the countdown label
 * and the close button under a root view; if any of them is missing or has the wrong type it
 * throws. Close clicks go through a debouncing listener to onClickEvent. unbind undoes all of this
 * once, and the target field shows whether the bindings are still active.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.youth.banner.Banner;

public class LunchActivity_ViewBinding implements Unbinder {
    private LunchActivity target;

    private View view7f090600;

    @UiThread
    public LunchActivity_ViewBinding(LunchActivity target) {
        // Searches from the window's decor view, so the views set by setContentView are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LunchActivity_ViewBinding(final LunchActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_launch, "field 'banner'", Banner.class);
        target.mTvTimerCount = Utils.findRequiredViewAsType(source, R.id.tv_launch_timer, "field 'mTvTimerCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_launch_close, "method 'onClickEvent'");
        view7f090600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LunchActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.mTvTimerCount = null;

        view7f090600.setOnClickListener(null);
        view7f090600 = null;
    }
}
