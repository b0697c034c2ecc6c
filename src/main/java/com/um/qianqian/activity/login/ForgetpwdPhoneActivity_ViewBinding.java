/*
 * Binds ForgetpwdPhoneActivity's five annotated fields to required views found by id under a
 * source view, and unbind clears them again. No click listeners are attached here; the Activity
 * sets its own in initData.
 */
package com.um.qianqian.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

/**
 * Provides unbinding from butterknife.
 *
 * @see ButterKnife#bind(Activity)
 */
public class ForgetpwdPhoneActivity_ViewBinding implements Unbinder {
  private ForgetpwdPhoneActivity target;

  @UiThread
  public ForgetpwdPhoneActivity_ViewBinding(ForgetpwdPhoneActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetpwdPhoneActivity_ViewBinding(ForgetpwdPhoneActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails at bind time.
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.login_help, "field 'rlHelp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetpwdPhoneActivity target = this.target;
    // Calling unbind twice throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhone = null;
    target.edtCode = null;
    target.btnOk = null;
    target.rlBack = null;
    target.rlHelp = null;
  }
}
