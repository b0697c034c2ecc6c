/*
 * ButterKnife binding for DynamicFragment. It finds its four bound views in the given root by id
 * and assigns them to the fragment's fields. unbind nulls the fields again.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class DynamicFragment_ViewBinding implements Unbinder {
    private DynamicFragment target;

    @UiThread
    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        target.myList1 = Utils.findRequiredViewAsType(source, R.id.myList1, "field 'myList1'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.btnZhiDing = Utils.findRequiredViewAsType(source, R.id.btnZhiDing, "field 'btnZhiDing'", RelativeLayout.class);
        target.fragmentView = Utils.findRequiredViewAsType(source, R.id.fragmentView, "field 'fragmentView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicFragment target = this.target;
        // Because target is nulled right after this check, a second unbind call throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myList1 = null;
        target.refreshLayout = null;
        target.btnZhiDing = null;
        target.fragmentView = null;
    }
}
