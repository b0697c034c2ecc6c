/*
 * Binds two image views, a layout and two text views from DengJiShuoMingActivity's layout onto its
 * fields. Clicks on both text views go to the same onClick(View) method, which receives the
 * clicked view so it can tell them apart. unbind clears the fields and both listeners, and it may
 * run only once.
 */
package com.um.qianqian.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class DengJiShuoMingActivity_ViewBinding implements Unbinder {
  private DengJiShuoMingActivity target;

  /**
   * These two fields hold the clickable views so that unbind can later detach their listeners.
   */
  private View view7f090186;

  private View view7f090801;

  @UiThread
  public DengJiShuoMingActivity_ViewBinding(DengJiShuoMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DengJiShuoMingActivity_ViewBinding(final DengJiShuoMingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field.
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.caiYuMei = Utils.findRequiredViewAsType(source, R.id.caiyumei, "field 'caiYuMei'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.caifu, "field 'caiFu' and method 'onClick'");
    target.caiFu = Utils.castView(view, R.id.caifu, "field 'caiFu'", TextView.class);
    view7f090186 = view;
    // Debounced listener; it passes the clicked view, here caiFu, to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meili, "field 'meiLi' and method 'onClick'");
    target.meiLi = Utils.castView(view, R.id.meili, "field 'meiLi'", TextView.class);
    view7f090801 = view;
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
    DengJiShuoMingActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageOne = null;
    target.imageTwo = null;
    target.caiYuMei = null;
    target.caiFu = null;
    target.meiLi = null;

    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090801.setOnClickListener(null);
    view7f090801 = null;
  }
}
