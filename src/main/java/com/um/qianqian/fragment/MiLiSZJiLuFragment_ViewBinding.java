/*
 * Butter Knife view binding for MiLiSZJiLuFragment. The constructor looks up each view by ID in
 * the inflated layout and assigns it to the fragment's field; findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind sets those fields back to null.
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

public class MiLiSZJiLuFragment_ViewBinding implements Unbinder {
  private MiLiSZJiLuFragment target;

  @UiThread
  public MiLiSZJiLuFragment_ViewBinding(MiLiSZJiLuFragment target, View source) {
    this.target = target;

    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiLiSZJiLuFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataImage = null;
    target.noDataText = null;
    target.noData = null;
    target.recyclerview = null;
    target.smart = null;
  }
}
