/*
 * Binds IncomeFragment's five views by id from the layout root into its fields and clears them
 * again. Each lookup throws if the id is missing or the view has a different class. unbind nulls
 * every bound field and the stored fragment, and a second unbind throws because the stored
 * fragment is then already null.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class IncomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are active; unbind relies on this to detect a repeated call.
     */
    private IncomeFragment fragment;

    @UiThread
    public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
        this.fragment = target;

        target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Clears each field so the fragment holds no views from a layout that has been torn down.
        target.noDataImage = null;
        target.noDataText = null;
        target.noData = null;
        target.recyclerview = null;
        target.smart = null;
    }
}
