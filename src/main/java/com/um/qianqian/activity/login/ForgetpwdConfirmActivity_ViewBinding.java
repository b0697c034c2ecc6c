/*
 * Binds ForgetpwdConfirmActivity's annotated fields to views looked up by id under a source view,
 * and sends clicks on the two eye icons to onViewClick. unbind reverses all of it. Every lookup is
 * required, so the binding must run after the layout is set: a missing or wrongly typed view fails
 * as soon as it is bound.
 */
package com.um.qianqian.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

/**
 * Provides unbinding from butterknife.
 *
 * @see ButterKnife#bind(Activity)
 */
public class ForgetpwdConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private ForgetpwdConfirmActivity target;

  /**
   * Kept only so unbind can detach the click listener attached to it.
   */
  private View newPwdShowView;

  private View confirmPwdShowView;

  @UiThread
  public ForgetpwdConfirmActivity_ViewBinding(ForgetpwdConfirmActivity target) {
    // The window's decor view is used as the search root, so any view in the Activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetpwdConfirmActivity_ViewBinding(final ForgetpwdConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.edtLoginPw = Utils.findRequiredViewAsType(source, R.id.edt_login_pw, "field 'edtLoginPw'", EditText.class);
    target.edtLoginPwConfirm = Utils.findRequiredViewAsType(source, R.id.edt_login_pw_confirm, "field 'edtLoginPwConfirm'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.set_psw_help, "field 'rlHelp'", RelativeLayout.class);
    // Looked up once as a plain View and then cast, so one reference serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_new_pwd_show, "field 'mIvNewPswShow' and method 'onViewClick'");
    target.mIvNewPswShow = Utils.castView(view, R.id.iv_new_pwd_show, "field 'mIvNewPswShow'", ImageView.class);
    newPwdShowView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap toggles visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_pwd_show, "field 'mIvConfirmPswShow' and method 'onViewClick'");
    target.mIvConfirmPswShow = Utils.castView(view, R.id.iv_confirm_pwd_show, "field 'mIvConfirmPswShow'", ImageView.class);
    confirmPwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetpwdConfirmActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhone = null;
    target.edtLoginPw = null;
    target.edtLoginPwConfirm = null;
    target.btnOk = null;
    target.rlBack = null;
    target.rlHelp = null;
    target.mIvNewPswShow = null;
    target.mIvConfirmPswShow = null;

    // Detaching the listeners drops the anonymous listeners' references to the released target.
    newPwdShowView.setOnClickListener(null);
    newPwdShowView = null;
    confirmPwdShowView.setOnClickListener(null);
    confirmPwdShowView = null;
  }
}
