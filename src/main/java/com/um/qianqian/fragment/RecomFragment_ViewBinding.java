/*
 * Connects RecomFragment's four @BindView fields to views in the inflated layout and releases them
 * again. The constructor finds each view by id in source and casts it to the field's type;
 * findRequiredViewAsType throws if a view is missing or of another type. unbind nulls the same
 * fields and clears its own reference, so it works once per binding.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class RecomFragment_ViewBinding implements Unbinder {
  private RecomFragment fragment;

  @UiThread
  public RecomFragment_ViewBinding(RecomFragment fragment, View source) {
    this.fragment = fragment;

    fragment.myList1 = Utils.findRequiredViewAsType(source, R.id.myList1, "field 'myList1'", RecyclerView.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    fragment.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // refreshLayout has to be bound here, because initData attaches its load-more listener to it.
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomFragment target = fragment;
    // A second unbind finds fragment already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.myList1 = null;
    target.scrollView = null;
    target.noData = null;
    target.refreshLayout = null;
  }
}
