package com.um.qianqian.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.um.qianqian.R;

/**
 * Binds NewPwdWindow's view fields from its view tree.
 * unbind() reverses this and may run only once.
 */
public class NewPwdWindow_ViewBinding implements Unbinder {
  private NewPwdWindow target;

  @UiThread
  public NewPwdWindow_ViewBinding(NewPwdWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPwdWindow_ViewBinding(NewPwdWindow target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_pwd_window_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvQuery = Utils.findRequiredViewAsType(source, R.id.tv_pwd_window_query, "field 'mTvQuery'", TextView.class);
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.pwd_window_vcv, "field 'mVerificationCodeView'", VerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPwdWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvQuery = null;
    target.mVerificationCodeView = null;
  }
}
