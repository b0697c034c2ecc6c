/*
 * Looks up the toolbar parts, the reward list and its refresh container in the activity's layout
 * and stores them in five fields, then nulls them on unbind through ButterKnife's Unbinder. The
 * one-argument constructor searches from the window's decor view, and each binding can be unbound
 * only once.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class RoomRewardActivity_ViewBinding implements Unbinder {
  private RoomRewardActivity target;

  @UiThread
  public RoomRewardActivity_ViewBinding(RoomRewardActivity target) {
    // The lookups succeed only after the content view has been set; otherwise the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomRewardActivity_ViewBinding(RoomRewardActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the quoted text names
    // the field in that message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.roomRewardRecycler = Utils.findRequiredViewAsType(source, R.id.room_reward_recycler, "field 'roomRewardRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.room_reward_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRewardActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.roomRewardRecycler = null;
    target.smartRefreshLayout = null;
  }
}
