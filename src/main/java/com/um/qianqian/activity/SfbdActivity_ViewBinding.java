/*
 * Connects SfbdActivity to its layout. The constructor looks up each required view by id and casts
 * it into the activity's fields. It gives submit, the agreement row and both link views a
 * debouncing click listener that forwards to the activity's single onClick, which dispatches on
 * the view id. Views that carry listeners are kept in fields so unbind can detach them.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class SfbdActivity_ViewBinding implements Unbinder {
  private SfbdActivity target;

  private View submitView;

  private View rlAgreementView;

  private View tvSfbdRightTitleView;

  private View tvServiceAgreementView;

  @UiThread
  public SfbdActivity_ViewBinding(SfbdActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SfbdActivity_ViewBinding(final SfbdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.cardid = Utils.findRequiredViewAsType(source, R.id.cardid, "field 'cardid'", EditText.class);
    // The agreement row is both stored as mRlAgreement and made clickable, since onClick toggles
    // its selected state.
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'mRlAgreement' and method 'onClick'");
    target.mRlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'mRlAgreement'", RelativeLayout.class);
    rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two link views only get listeners; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_sfbd_right_title, "method 'onClick'");
    tvSfbdRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
    tvServiceAgreementView = view;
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
    SfbdActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.name = null;
    target.cardid = null;
    target.mRlAgreement = null;

    // Removing the listeners stops the views from still holding the activity after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
    tvSfbdRightTitleView.setOnClickListener(null);
    tvSfbdRightTitleView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
  }
}
