/*
 * Binds sixteen views of an inflated layout into fields of a CPCFragment and later clears them.
 * The constructor looks up each view by resource id under the given root and assigns it, cast to
 * the expected widget type, to the matching fragment field. unbind nulls every one of those fields
 * and drops the fragment reference, so it may run only once per binding.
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

public class CPCFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind, null afterwards.
   */
  private CPCFragment target;

  @UiThread
  public CPCFragment_ViewBinding(CPCFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type; the quoted field name is only used in that error message.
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
    CPCFragment target = this.target;
    // A second unbind call lands here and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the local copy is what the
    // following lines write to.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to the
    // destroyed views.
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
