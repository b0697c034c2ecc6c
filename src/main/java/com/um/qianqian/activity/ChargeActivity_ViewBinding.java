/*
 * Wires ChargeActivity to its layout with ButterKnife. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also routes clicks on textVx, textZfb,
 * btn_chongzhi and yonghu to the activity's onViewClicked. The four clickable views are kept in
 * this object's own fields, so unbind can detach their listeners after clearing the activity's
 * references. Binding is one-shot: construct it once the layout is set, and call unbind once,
 * because a second call throws.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.view.MyGridView;
import com.um.qianqian.view.ShapeTextView;

public class ChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and then used as the already-cleared marker.
   */
  private ChargeActivity target;

  /**
   * Held apart from the activity's fields so unbind can still reach this view to remove its
   * listener.
   */
  private View viewYonghu;

  private View viewTextZfb;

  private View viewBtnChongzhi;

  private View viewTextVx;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.rightConfirm = Utils.findRequiredViewAsType(source, R.id.rightConfirm, "field 'rightConfirm'", ShapeTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    target.myGrid = Utils.findRequiredViewAsType(source, R.id.myGrid, "field 'myGrid'", MyGridView.class);
    // Each clickable view is found once as a plain View, cast for the field, and reused for the
    // listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.textVx, "field 'textVx' and method 'onViewClicked'");
    target.textVx = Utils.castView(view, R.id.textVx, "field 'textVx'", TextView.class);
    viewTextVx = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one quick double tap fires onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method and pass the clicked view, which lets
        // onViewClicked tell the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textZfb, "field 'textZfb' and method 'onViewClicked'");
    target.textZfb = Utils.castView(view, R.id.textZfb, "field 'textZfb'", TextView.class);
    viewTextZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onViewClicked'");
    target.btnChongzhi = Utils.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'", ShapeTextView.class);
    viewBtnChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The yonghu id fills the field named xieyiText; the names differ, so trace this view by its
    // id.
    view = Utils.findRequiredView(source, R.id.yonghu, "field 'xieyiText' and method 'onViewClicked'");
    target.xieyiText = Utils.castView(view, R.id.yonghu, "field 'xieyiText'", TextView.class);
    viewYonghu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    // A second unbind throws here rather than passing silently, because target is nulled just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rightTitle = null;
    target.rightConfirm = null;
    target.toolbar = null;
    target.textNum = null;
    target.myGrid = null;
    target.textVx = null;
    target.textZfb = null;
    target.btnChongzhi = null;
    target.xieyiText = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    viewTextVx.setOnClickListener(null);
    viewTextVx = null;
    viewTextZfb.setOnClickListener(null);
    viewTextZfb = null;
    viewBtnChongzhi.setOnClickListener(null);
    viewBtnChongzhi = null;
    viewYonghu.setOnClickListener(null);
    viewYonghu = null;
  }
}
