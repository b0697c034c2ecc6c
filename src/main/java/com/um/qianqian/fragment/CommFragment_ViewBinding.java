/*
 * Binds four views of a CommFragment by resource id: a RecyclerView, a SmartRefreshLayout and two
 * RelativeLayouts, each cast to its declared type. unbind nulls those fields and drops the stored
 * fragment, so bindings are released when the view goes away and any second unbind call throws.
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

public class CommFragment_ViewBinding implements Unbinder {
  private CommFragment target;

  @UiThread
  public CommFragment_ViewBinding(CommFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type.
    target.myList1 = Utils.findRequiredViewAsType(source, R.id.myList1, "field 'myList1'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnZhiDing = Utils.findRequiredViewAsType(source, R.id.btnZhiDing, "field 'btnZhiDing'", RelativeLayout.class);
    target.fragmentView = Utils.findRequiredViewAsType(source, R.id.fragmentView, "field 'fragmentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommFragment target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myList1 = null;
    target.refreshLayout = null;
    target.btnZhiDing = null;
    target.fragmentView = null;
  }
}
