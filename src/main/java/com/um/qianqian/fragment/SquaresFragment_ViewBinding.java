/*
 * Binds SquaresFragment's list, its SmartRefreshLayout and two RelativeLayout views by id from its
 * inflated view. Each lookup throws if the id is missing or the view has another type. unbind
 * nulls the four fields once and throws on a second call.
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

public class SquaresFragment_ViewBinding implements Unbinder {
  private SquaresFragment target;

  @UiThread
  public SquaresFragment_ViewBinding(SquaresFragment target, View source) {
    this.target = target;

    target.myList1 = Utils.findRequiredViewAsType(source, R.id.myList1, "field 'myList1'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // btnZhiDing is bound as a RelativeLayout, not a Button, so the layout must declare that type
    // or the cast throws.
    target.btnZhiDing = Utils.findRequiredViewAsType(source, R.id.btnZhiDing, "field 'btnZhiDing'", RelativeLayout.class);
    target.fragmentView = Utils.findRequiredViewAsType(source, R.id.fragmentView, "field 'fragmentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquaresFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myList1 = null;
    target.refreshLayout = null;
    target.btnZhiDing = null;
    target.fragmentView = null;
  }
}
