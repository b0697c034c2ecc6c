/*
 * Connects BindPhoneCodeDialog's view fields to the views in its layout and later releases them.
 * The one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set; the two-argument one searches any root it is given. Each lookup must find a view
 * of the named type or it throws, with the field named in the message. unbind nulls every field
 * and can run only once per binder.
 */
package com.um.qianqian.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class BindPhoneCodeDialog_ViewBinding implements Unbinder {
  private BindPhoneCodeDialog target;

  @UiThread
  public BindPhoneCodeDialog_ViewBinding(BindPhoneCodeDialog target) {
    // Uses the decor view, which holds the content installed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneCodeDialog_ViewBinding(BindPhoneCodeDialog target, View source) {
    this.target = target;

    // The description string appears only in the exception message when R.id.tv_title is missing
    // or is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.itemCodeIv1 = Utils.findRequiredViewAsType(source, R.id.item_code_iv1, "field 'itemCodeIv1'", TextView.class);
    target.itemCodeIv2 = Utils.findRequiredViewAsType(source, R.id.item_code_iv2, "field 'itemCodeIv2'", TextView.class);
    target.itemCodeIv3 = Utils.findRequiredViewAsType(source, R.id.item_code_iv3, "field 'itemCodeIv3'", TextView.class);
    target.itemCodeIv4 = Utils.findRequiredViewAsType(source, R.id.item_code_iv4, "field 'itemCodeIv4'", TextView.class);
    target.itemCodeIv5 = Utils.findRequiredViewAsType(source, R.id.item_code_iv5, "field 'itemCodeIv5'", TextView.class);
    target.itemCodeIv6 = Utils.findRequiredViewAsType(source, R.id.item_code_iv6, "field 'itemCodeIv6'", TextView.class);
    target.itemEdittext = Utils.findRequiredViewAsType(source, R.id.item_edittext, "field 'itemEdittext'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneCodeDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binder cannot be used again.
    this.target = null;

    // Dropping the references lets the views be collected while the dialog object lives on; the
    // dialog must not use these fields after unbind.
    target.tvTitle = null;
    target.tv1 = null;
    target.tvPhone = null;
    target.itemCodeIv1 = null;
    target.itemCodeIv2 = null;
    target.itemCodeIv3 = null;
    target.itemCodeIv4 = null;
    target.itemCodeIv5 = null;
    target.itemCodeIv6 = null;
    target.itemEdittext = null;
    target.tvSend = null;
    target.btnOk = null;
    target.llBottom = null;
    target.rlBlank = null;
  }
}
