/*
 * Binds the mobile-change screen's thirteen views into MobileBdActivity's fields and routes taps
 * on submit and the send-code label to its onClick(View). The constructor looks up each view by id
 * under a root and stores it on the activity. The two clickable views are also kept here so that
 * unbind can clear the activity's fields and detach their listeners, a step that may run only
 * once.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.view.ShapeTextView;

public class MobileBdActivity_ViewBinding implements Unbinder {
  private MobileBdActivity target;

  /**
   * Kept only so unbind can reach these views and reset their click listeners.
   */
  private View submitView;

  private View tvSendCodeView;

  @UiThread
  public MobileBdActivity_ViewBinding(MobileBdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileBdActivity_ViewBinding(final MobileBdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.rightConfirm = Utils.findRequiredViewAsType(source, R.id.rightConfirm, "field 'rightConfirm'", ShapeTextView.class);
    target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.imgBarRight = Utils.findRequiredViewAsType(source, R.id.img_bar_right, "field 'imgBarRight'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.msgcode = Utils.findRequiredViewAsType(source, R.id.msgcode, "field 'msgcode'", EditText.class);
    // Fetched and cast separately because this view is both stored on the activity and given a
    // debounced listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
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
    MobileBdActivity target = this.target;
    // A repeated unbind throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rightTitle = null;
    target.rightConfirm = null;
    target.tvBarRight = null;
    target.imgBarRight = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.mobile = null;
    target.phone = null;
    target.msgcode = null;
    target.submit = null;
    target.tvSendCode = null;

    // Removing the listeners ends the views' references to the activity that each anonymous
    // listener captured.
    submitView.setOnClickListener(null);
    submitView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
