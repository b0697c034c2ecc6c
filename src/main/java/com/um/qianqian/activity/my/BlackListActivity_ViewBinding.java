/*
 * Butter Knife binding that looks up a RecyclerView and a SmartRefreshLayout by id and assigns
 * them to the activity. It registers no listeners, so unbind only has to null the two fields and
 * the target reference.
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

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    // Looks the views up under the window's decor view, so the layout containing both ids must
    // already be set or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    target.heatTopicRecyc = Utils.findRequiredViewAsType(source, R.id.heat_topic_recyc, "field 'heatTopicRecyc'", RecyclerView.class);
    target.heatTopicSmat = Utils.findRequiredViewAsType(source, R.id.heat_topic_smat, "field 'heatTopicSmat'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity target = this.target;
    // The target is cleared first so any later unbind call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heatTopicRecyc = null;
    target.heatTopicSmat = null;
  }
}
