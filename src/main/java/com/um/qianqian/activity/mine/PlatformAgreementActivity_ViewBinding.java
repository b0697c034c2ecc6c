/*
 * Links PlatformAgreementActivity's RecyclerView field to its layout and sends clicks on the
 * toolbar back icon to onClickGo. unbind clears the field and the listener, and it can run only
 * once.
 */
package com.um.qianqian.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class PlatformAgreementActivity_ViewBinding implements Unbinder {
  private PlatformAgreementActivity target;

  /**
   * Holds the back icon so unbind can remove its click listener.
   */
  private View view2131297714;

  @UiThread
  public PlatformAgreementActivity_ViewBinding(PlatformAgreementActivity target) {
    // This constructor searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformAgreementActivity_ViewBinding(final PlatformAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvPlatformAgreement = Utils.findRequiredViewAsType(source, R.id.rv_platform_agreement, "field 'mRvPlatformAgreement'", RecyclerView.class);
    // The back icon is bound only to the method, not to a field, and it is still required, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.iv_back_tool_bar, "method 'onClickGo'");
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformAgreementActivity target = this.target;
    // A second unbind throws, because the target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPlatformAgreement = null;

    view2131297714.setOnClickListener(null);
    view2131297714 = null;
  }
}
