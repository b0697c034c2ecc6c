/*
 * Connects MiLiRecordActivity to its layout with ButterKnife. The constructor finds the tab layout
 * and view pager by id under the source view and assigns them to the activity's fields, and unbind
 * clears them again. Both lookups are required, so a layout missing either id makes construction
 * fail.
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

public class MiLiRecordActivity_ViewBinding implements Unbinder {
  private MiLiRecordActivity target;

  @UiThread
  public MiLiRecordActivity_ViewBinding(MiLiRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiLiRecordActivity_ViewBinding(MiLiRecordActivity target, View source) {
    this.target = target;

    target.miliTablayout = Utils.findRequiredViewAsType(source, R.id.mili_tablayout, "field 'miliTablayout'", TabLayout.class);
    target.miliViewpager = Utils.findRequiredViewAsType(source, R.id.mili_viewpager, "field 'miliViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiLiRecordActivity target = this.target;
    // unbind nulls target before clearing the fields, so a second call reaches this check and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miliTablayout = null;
    target.miliViewpager = null;
  }
}
