/*
 * Binds the views of a CPActivity layout to that activity's fields and wires one click handler,
 * then undoes both in unbind. The constructor finds each view by resource id inside a source view,
 * which defaults to the window's decor view. It casts each view to the field's declared type and
 * stores it on the target. The single clickable view is also kept in a field of its own so unbind
 * can detach its listener. unbind may run only once, and it leaves every bound field null.
 */
package com.um.qianqian.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.view.MyGridView;

public class CPActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CPActivity target;

  /**
   * Clickable view kept only so unbind can remove its listener.
   */
  private View view7f090258;

  @UiThread
  public CPActivity_ViewBinding(CPActivity target) {
    // Lookups start at the decor view, so the layout must already be set; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CPActivity_ViewBinding(final CPActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: throws IllegalStateException, quoting this description, when the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.cp_relieve, "field 'cpRelieve' and method 'onClick'");
    target.cpRelieve = Utils.castView(view, R.id.cp_relieve, "field 'cpRelieve'", TextView.class);
    view7f090258 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, then calls the activity's no-argument onClick, so the clicked view is not passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each remaining view is found and cast in one step; a view of a different class raises
    // IllegalStateException here rather than failing later.
    target.cpTime = Utils.findRequiredViewAsType(source, R.id.cp_time, "field 'cpTime'", TextView.class);
    target.cpDaBj = Utils.findRequiredViewAsType(source, R.id.cp_da_bj, "field 'cpDaBj'", ImageView.class);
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
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    target.cpBag = Utils.findRequiredViewAsType(source, R.id.cp_bag, "field 'cpBag'", ImageView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.xingruiNowImage = Utils.findRequiredViewAsType(source, R.id.xingrui_now_image, "field 'xingruiNowImage'", TextView.class);
    target.xingruiNextImage = Utils.findRequiredViewAsType(source, R.id.xingrui_next_image, "field 'xingruiNextImage'", TextView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.dengji = Utils.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CPActivity target = this.target;
    // Reading target and then nulling it makes a repeated unbind fail fast instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpRelieve = null;
    target.cpTime = null;
    target.cpDaBj = null;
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
    target.mygridview = null;
    target.cpBag = null;
    target.one = null;
    target.xingruiNowImage = null;
    target.xingruiNextImage = null;
    target.progressBar2 = null;
    target.dengji = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity alive.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
