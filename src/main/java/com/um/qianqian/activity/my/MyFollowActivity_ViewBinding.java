/*
 * Binds MyFollowActivity's tab layout and view pager fields to views in its layout with
 * ButterKnife, and clears them again in unbind, which may run only once.
 */
package com.um.qianqian.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.um.qianqian.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // Searches the activity's window, so it must run after the content view is set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
    this.target = target;

    target.myFollowTablayout = Utils.findRequiredViewAsType(source, R.id.my_follow_tablayout, "field 'myFollowTablayout'", TabLayout.class);
    target.myFollowViewpager = Utils.findRequiredViewAsType(source, R.id.my_follow_viewpager, "field 'myFollowViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFollowTablayout = null;
    target.myFollowViewpager = null;
  }
}
