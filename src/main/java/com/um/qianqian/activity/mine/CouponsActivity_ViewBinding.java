/*
 * Binds CouponsActivity's tab strip and ViewPager fields to views in its layout, and clears them
 * again on unbind. Binding has to happen on the UI thread. After that, unbind may run only once.
 */
package com.um.qianqian.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.utils.mytablayout.TabLayout;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.couponsTab = Utils.findRequiredViewAsType(source, R.id.coupons_tab, "field 'couponsTab'", TabLayout.class);
    target.couponsViewpager = Utils.findRequiredViewAsType(source, R.id.coupons_viewpager, "field 'couponsViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsTab = null;
    target.couponsViewpager = null;
  }
}
