/*
 * Looks up UploadActivity's views by resource id and stores them in its fields. It routes clicks
 * on img, rlData and btnOk to the activity's single onViewClicked method. unbind later clears
 * those fields and detaches the listeners. The constructor must run once the activity's layout is
 * in place, and unbind may run only once afterwards.
 */
package com.um.qianqian.activity.login;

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

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  private View imgClickView;

  private View rlDataClickView;

  private View btnOkClickView;

  @UiThread
  public UploadActivity_ViewBinding(UploadActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it only appears in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    // The view is kept so that unbind can remove its click listener later.
    imgClickView = view;
    // A debouncing listener ignores a repeat click that arrives before it re-enables, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, so onViewClicked has to tell the sources apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.edtLoginName = Utils.findRequiredViewAsType(source, R.id.edt_login_name, "field 'edtLoginName'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_data, "field 'rlData' and method 'onViewClicked'");
    target.rlData = Utils.castView(view, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    rlDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ShapeTextView.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtUserInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_user_invite_code, "field 'edtUserInviteCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadActivity target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.edtLoginName = null;
    target.edtCode = null;
    target.rlData = null;
    target.btnOk = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.edtUserInviteCode = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    rlDataClickView.setOnClickListener(null);
    rlDataClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
