/*
 * Fills two view fields of a MyGiftFragment from views found under a source layout, and nulls them
 * again on unbind so the fragment stops holding those views.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.view.MyGridView;

public class MyGiftFragment_ViewBinding implements Unbinder {
    private MyGiftFragment target;

    @UiThread
    public MyGiftFragment_ViewBinding(MyGiftFragment target, View source) {
        this.target = target;

        target.giftRecyc = Utils.findRequiredViewAsType(source, R.id.gift_recyc, "field 'giftRecyc'", MyGridView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGiftFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftRecyc = null;
        target.noData = null;
    }
}
