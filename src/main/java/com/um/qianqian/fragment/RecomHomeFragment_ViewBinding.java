/*
 * Connects RecomHomeFragment's three @BindView fields to views found by id in the inflated layout,
 * and clears them on unbind. findRequiredViewAsType throws if a view is missing or has another
 * type. No refreshLayout is bound, matching the fragment, which declares none.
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

import com.um.qianqian.R;

public class RecomHomeFragment_ViewBinding implements Unbinder {
  private RecomHomeFragment fragment;

  @UiThread
  public RecomHomeFragment_ViewBinding(RecomHomeFragment fragment, View source) {
    this.fragment = fragment;

    fragment.myList1 = Utils.findRequiredViewAsType(source, R.id.myList1, "field 'myList1'", RecyclerView.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    fragment.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    RecomHomeFragment target = fragment;
    // Clearing the fragment reference makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.myList1 = null;
    target.scrollView = null;
    target.noData = null;
  }
}
