/*
 * Links MyConcernFragment's list and refresh layout fields to their views by id, and nulls them on
 * unbind. findRequiredViewAsType fails if a view is missing or has another type. A second unbind
 * call throws, because target is cleared the first time.
 */
package com.um.qianqian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class MyConcernFragment_ViewBinding implements Unbinder {
  private MyConcernFragment target;

  @UiThread
  public MyConcernFragment_ViewBinding(MyConcernFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConcernFragment target = this.target;
    // target is set to null below, so this check is what makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
