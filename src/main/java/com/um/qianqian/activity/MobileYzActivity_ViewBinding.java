/*
 * Binds MobileYzActivity's views: the constructor finds each id in the source view and assigns the
 * matching field, and it wires msg_btn and submit clicks to the activity's onClick. unbind nulls
 * every field and detaches both click listeners, and it may run only once.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class MobileYzActivity_ViewBinding implements Unbinder {
  private MobileYzActivity target;

  private View msgBtnView;

  private View submitView;

  @UiThread
  public MobileYzActivity_ViewBinding(MobileYzActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileYzActivity_ViewBinding(final MobileYzActivity target, View source) {
    this.target = target;

    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    View view;
    // A required lookup fails with an exception naming this field and method if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.msg_btn, "field 'msgBtn' and method 'onClick'");
    target.msgBtn = Utils.castView(view, R.id.msg_btn, "field 'msgBtn'", TextView.class);
    msgBtnView = view;
    // The debouncing listener ignores repeated taps that arrive too close together, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemCodeIv1 = Utils.findRequiredViewAsType(source, R.id.item_code_iv1, "field 'itemCodeIv1'", TextView.class);
    target.itemCodeIv2 = Utils.findRequiredViewAsType(source, R.id.item_code_iv2, "field 'itemCodeIv2'", TextView.class);
    target.itemCodeIv3 = Utils.findRequiredViewAsType(source, R.id.item_code_iv3, "field 'itemCodeIv3'", TextView.class);
    target.itemCodeIv4 = Utils.findRequiredViewAsType(source, R.id.item_code_iv4, "field 'itemCodeIv4'", TextView.class);
    target.itemCodeIv5 = Utils.findRequiredViewAsType(source, R.id.item_code_iv5, "field 'itemCodeIv5'", TextView.class);
    target.itemCodeIv6 = Utils.findRequiredViewAsType(source, R.id.item_code_iv6, "field 'itemCodeIv6'", TextView.class);
    target.itemEdittext = Utils.findRequiredViewAsType(source, R.id.item_edittext, "field 'itemEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileYzActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.phone = null;
    target.msgBtn = null;
    target.itemCodeIv1 = null;
    target.itemCodeIv2 = null;
    target.itemCodeIv3 = null;
    target.itemCodeIv4 = null;
    target.itemCodeIv5 = null;
    target.itemCodeIv6 = null;
    target.itemEdittext = null;
    target.submit = null;

    // Removing the listeners drops their references to the activity.
    msgBtnView.setOnClickListener(null);
    msgBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
