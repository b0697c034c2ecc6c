/*
 * Links MyVisitorActivity's five view fields to views found under a root view and sends clicks on
 * img_back to the activity's onClick. The one-argument constructor uses the window's decor view as
 * that root, so the content view has to be in place first. unbind clears the fields and the
 * listener and may run only once, since a second call finds target null and throws.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class MyVisitorActivity_ViewBinding implements Unbinder {
  private MyVisitorActivity target;

  private View view7f0904d3;

  @UiThread
  public MyVisitorActivity_ViewBinding(MyVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVisitorActivity_ViewBinding(final MyVisitorActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvVisitorList = Utils.findRequiredViewAsType(source, R.id.rv_visitor_list, "field 'mRvVisitorList'", RecyclerView.class);
    target.mNoData = Utils.findRequiredView(source, R.id.visitor_no_data, "field 'mNoData'");
    // The back view is kept in view7f0904d3 only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0904d3 = view;
    // The listener captures target, so that reference lasts until unbind sets the listener to
    // null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDesc = null;
    target.mSmartRefreshLayout = null;
    target.mRvVisitorList = null;
    target.mNoData = null;

    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
  }
}
