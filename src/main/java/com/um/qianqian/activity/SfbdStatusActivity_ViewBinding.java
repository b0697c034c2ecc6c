/*
 * Connects SfbdStatusActivity to its layout. Every annotated field is filled from a required view
 * under the given root. Only submit receives a debouncing click listener routed to onClick; the
 * activity attaches the right-title click itself in initData. unbind clears the fields and that
 * one listener.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class SfbdStatusActivity_ViewBinding implements Unbinder {
  private SfbdStatusActivity target;

  private View submitView;

  @UiThread
  public SfbdStatusActivity_ViewBinding(SfbdStatusActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SfbdStatusActivity_ViewBinding(final SfbdStatusActivity target, View source) {
    this.target = target;

    View view;
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_status, "field 'tvRealNameStatus'", TextView.class);
    // submit is also kept in submitView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.failBox = Utils.findRequiredViewAsType(source, R.id.fail_box, "field 'failBox'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'cardId'", TextView.class);
    target.successBox = Utils.findRequiredViewAsType(source, R.id.success_box, "field 'successBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SfbdStatusActivity target = this.target;
    // Throws on a repeated unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.tvRealNameStatus = null;
    target.submit = null;
    target.failBox = null;
    target.name = null;
    target.cardId = null;
    target.successBox = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
