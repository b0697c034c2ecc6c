/*
 * Connects the activity's six view fields to the layout and routes the clicks of its three box
 * rows to onClick. The constructor finds each view by id and casts it to TextView or
 * RelativeLayout. It gives each box row a debouncing listener that forwards the clicked view to
 * the activity, and keeps the rows so unbind can detach them. unbind nulls every field and
 * listener and may run only once.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class ZhbdActivity_ViewBinding implements Unbinder {
  private ZhbdActivity target;

  private View mobileBoxView;

  private View wxBoxView;

  private View qqBoxView;

  @UiThread
  public ZhbdActivity_ViewBinding(ZhbdActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhbdActivity_ViewBinding(final ZhbdActivity target, View source) {
    this.target = target;

    // The required lookups fail when an id is absent or has another view type; the description
    // string names the field in that error.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mobile_box, "field 'mobileBox' and method 'onClick'");
    target.mobileBox = Utils.castView(view, R.id.mobile_box, "field 'mobileBox'", RelativeLayout.class);
    mobileBoxView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // opens only one dialog or authorization.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_box, "field 'wxBox' and method 'onClick'");
    target.wxBox = Utils.castView(view, R.id.wx_box, "field 'wxBox'", RelativeLayout.class);
    wxBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_box, "field 'qqBox' and method 'onClick'");
    target.qqBox = Utils.castView(view, R.id.qq_box, "field 'qqBox'", RelativeLayout.class);
    qqBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhbdActivity target = this.target;
    // target doubles as the bound flag: clearing it first means a second unbind throws instead of
    // clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.mobileBox = null;
    target.wx = null;
    target.wxBox = null;
    target.qq = null;
    target.qqBox = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    mobileBoxView.setOnClickListener(null);
    mobileBoxView = null;
    wxBoxView.setOnClickListener(null);
    wxBoxView = null;
    qqBoxView.setOnClickListener(null);
    qqBoxView = null;
  }
}
