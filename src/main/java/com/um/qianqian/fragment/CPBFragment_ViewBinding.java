/*
 * Looks up sixteen views under a given root view and assigns them to matching fields of a
 * CPBFragment, then clears those same fields again in unbind. The constructor runs first, on the
 * UI thread, with the root view that holds the layout. Unbind releases every view reference and
 * can succeed only once per binding instance.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;

public class CPBFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields get filled in; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private CPBFragment target;

  @UiThread
  public CPBFragment_ViewBinding(CPBFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class; a missing id or a
    // wrong type throws an exception, and the quoted field name goes into its message.
    target.cpTime = Utils.findRequiredViewAsType(source, R.id.cp_time, "field 'cpTime'", TextView.class);
    target.cpRank = Utils.findRequiredViewAsType(source, R.id.cp_rank, "field 'cpRank'", TextView.class);
    target.cpOneHead = Utils.findRequiredViewAsType(source, R.id.cp_one_head, "field 'cpOneHead'", RoundedImageView.class);
    target.cpOneName = Utils.findRequiredViewAsType(source, R.id.cp_one_name, "field 'cpOneName'", TextView.class);
    target.oneCp = Utils.findRequiredViewAsType(source, R.id.one_cp, "field 'oneCp'", LinearLayout.class);
    target.cpTwoHead = Utils.findRequiredViewAsType(source, R.id.cp_two_head, "field 'cpTwoHead'", RoundedImageView.class);
    target.cpTwoName = Utils.findRequiredViewAsType(source, R.id.cp_two_name, "field 'cpTwoName'", TextView.class);
    target.twoCp = Utils.findRequiredViewAsType(source, R.id.two_cp, "field 'twoCp'", LinearLayout.class);
    target.cpXindiantuOne = Utils.findRequiredViewAsType(source, R.id.cp_xindiantu_one, "field 'cpXindiantuOne'", ImageView.class);
    target.cpXindiantuTwo = Utils.findRequiredViewAsType(source, R.id.cp_xindiantu_two, "field 'cpXindiantuTwo'", ImageView.class);
    target.haveCp = Utils.findRequiredViewAsType(source, R.id.have_cp, "field 'haveCp'", RelativeLayout.class);
    target.cpNo = Utils.findRequiredViewAsType(source, R.id.cp_no, "field 'cpNo'", LinearLayout.class);
    target.cpKq = Utils.findRequiredViewAsType(source, R.id.cp_kq, "field 'cpKq'", ImageView.class);
    target.cpUnopened = Utils.findRequiredViewAsType(source, R.id.cp_unopened, "field 'cpUnopened'", LinearLayout.class);
    target.cpBag = Utils.findRequiredViewAsType(source, R.id.cp_bag, "field 'cpBag'", ImageView.class);
    target.cpDaBj = Utils.findRequiredViewAsType(source, R.id.cp_da_bj, "field 'cpDaBj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CPBFragment target = this.target;
    // A second call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer retains the fragment;
    // the local copy is still used below.
    this.target = null;

    // Once every view field is nulled, the fragment no longer holds the old views, so these fields
    // must not be read until a new binding fills them.
    target.cpTime = null;
    target.cpRank = null;
    target.cpOneHead = null;
    target.cpOneName = null;
    target.oneCp = null;
    target.cpTwoHead = null;
    target.cpTwoName = null;
    target.twoCp = null;
    target.cpXindiantuOne = null;
    target.cpXindiantuTwo = null;
    target.haveCp = null;
    target.cpNo = null;
    target.cpKq = null;
    target.cpUnopened = null;
    target.cpBag = null;
    target.cpDaBj = null;
  }
}
