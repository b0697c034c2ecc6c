/*
 * Binds GemFragment's RecyclerView, SmartRefreshLayout and no-data LinearLayout from the inflated
 * view. unbind releases them and succeeds only once.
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

public class GemFragment_ViewBinding implements Unbinder {
    private GemFragment target;

    @UiThread
    public GemFragment_ViewBinding(GemFragment gemFragment, View source) {
        this.target = gemFragment;
        // findRequiredViewAsType throws when the id is absent or holds a view of another type, so
        // a layout missing any of these three views fails here rather than later.
        gemFragment.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.beibao_recyc, "field 'recyclerView'", RecyclerView.class);
        gemFragment.smartRefreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.beibao_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        gemFragment.noData = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GemFragment gemFragment = this.target;
        // A null target means unbind has already run, which leads to the exception below.
        if (gemFragment != null) {
            this.target = null;
            gemFragment.recyclerView = null;
            gemFragment.smartRefreshLayout = null;
            gemFragment.noData = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
