/*
 * Sets the fragment's three view fields from its inflated layout on construction and sets them
 * back to null on unbind.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class MyCouponFragment_ViewBinding implements Unbinder {
    private MyCouponFragment target;

    @UiThread
    public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has another type; the quoted field
        // name is used in that error message.
        target.myCouponRecyc = Utils.findRequiredViewAsType(source, R.id.my_coupon_recyc, "field 'myCouponRecyc'", RecyclerView.class);
        target.myCouponSmart = Utils.findRequiredViewAsType(source, R.id.my_coupon_smart, "field 'myCouponSmart'", SmartRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponFragment target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myCouponRecyc = null;
        target.myCouponSmart = null;
        target.noData = null;
    }
}
