/*
 * Binds the four views FollowDynamicFragment uses from the inflated source: the list, the refresh
 * layout, a RelativeLayout button and the outer RelativeLayout. unbind releases them and may run
 * only once, since a repeat call throws.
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

public class FollowDynamicFragment_ViewBinding implements Unbinder {
    private FollowDynamicFragment target;

    @UiThread
    public FollowDynamicFragment_ViewBinding(FollowDynamicFragment fansFragment, View source) {
        this.target = fansFragment;
        // Each lookup is required. A missing id, or a view of another type under that id, makes
        // findRequiredViewAsType throw with the field name in its message.
        fansFragment.mRvAttention = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.myList1, "field 'mRvAttention'", RecyclerView.class);
        fansFragment.refreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fansFragment.btnZhiDing = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.btnZhiDing, "field 'btnZhiDing'", RelativeLayout.class);
        fansFragment.fragmentView = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.fragmentView, "field 'fragmentView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowDynamicFragment fansFragment = this.target;
        // All four fields are nulled, so the fragment keeps no view references after unbinding.
        if (fansFragment != null) {
            this.target = null;
            fansFragment.mRvAttention = null;
            fansFragment.refreshLayout = null;
            fansFragment.btnZhiDing = null;
            fansFragment.fragmentView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
