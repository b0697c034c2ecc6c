/*
 * Assigns ZhanghaobdActivity's recycler view and refresh layout fields from views looked up by
 * resource id, and clears both on unbind; each lookup fails if the view is missing or of another
 * type.
 */
package com.um.qianqian.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class ZhanghaobdActivity_ViewBinding implements Unbinder {
  private ZhanghaobdActivity target;

  @UiThread
  public ZhanghaobdActivity_ViewBinding(ZhanghaobdActivity target) {
    // Uses the window's decor view as the search root, so both views must already be inflated into
    // the window when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanghaobdActivity_ViewBinding(ZhanghaobdActivity target, View source) {
    this.target = target;

    target.heatTopicRecyc = Utils.findRequiredViewAsType(source, R.id.heat_topic_recyc, "field 'heatTopicRecyc'", RecyclerView.class);
    target.heatTopicSmat = Utils.findRequiredViewAsType(source, R.id.heat_topic_smat, "field 'heatTopicSmat'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhanghaobdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.heatTopicRecyc = null;
    target.heatTopicSmat = null;
  }
}
