/*
 * ButterKnife binding for WebRealNameActivity: it looks up the toolbar title TextView and the ll
 * LinearLayout under a root view and stores them in the activity's fields. The one-argument
 * constructor uses the window's decor view as that root. A view that is not found makes
 * construction fail. unbind nulls both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class WebRealNameActivity_ViewBinding implements Unbinder {
  private WebRealNameActivity target;

  @UiThread
  public WebRealNameActivity_ViewBinding(WebRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebRealNameActivity_ViewBinding(WebRealNameActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ll = null;
  }
}
