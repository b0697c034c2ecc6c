/*
 * Butter Knife binding that finds the myGrid GridView in the source view when constructed and
 * clears the fragment's reference on unbind.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class YinxiaoFragment_ViewBinding implements Unbinder {
  private YinxiaoFragment target;

  @UiThread
  public YinxiaoFragment_ViewBinding(YinxiaoFragment target, View source) {
    this.target = target;

    // Throws if source has no R.id.myGrid view or that view is not a GridView.
    target.myGrid = Utils.findRequiredViewAsType(source, R.id.myGrid, "field 'myGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinxiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the guard above and throws instead of
    // running again.
    this.target = null;

    target.myGrid = null;
  }
}
