/*
 * Binds a RequestCPDialog's two head images, caption text, and left and right text views from its
 * view tree into the dialog's fields, and sends clicks on the left and right views to the dialog's
 * onViewClicked. unbind() reverses this by nulling the fields and detaching the listeners, and it
 * may be called only once.
 */
package com.um.qianqian.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

public class RequestCPDialog_ViewBinding implements Unbinder {
  private RequestCPDialog target;

  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public RequestCPDialog_ViewBinding(RequestCPDialog target) {
    // Uses the dialog window's decor view as the search root, so the views must be in the dialog's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestCPDialog_ViewBinding(final RequestCPDialog target, View source) {
    this.target = target;

    View view;
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", CircularImage.class);
    target.mImgHeadRight = Utils.findRequiredViewAsType(source, R.id.img_head_right, "field 'mImgHeadRight'", CircularImage.class);
    target.mTvWhoWantCp = Utils.findRequiredViewAsType(source, R.id.tv_who_want_cp, "field 'mTvWhoWantCp'", TextView.class);
    // Looks the view up by id; the description string goes into the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // Kept so unbind can remove the click listener without looking the view up again.
    tvLeftView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestCPDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHeadLeft = null;
    target.mImgHeadRight = null;
    target.mTvWhoWantCp = null;
    target.mTvLeft = null;
    target.mTvRight = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
