/*
 * Assigns the three bound fields of BaseWebActivity2 from views found by id under a root view, and
 * sets them back to null on unbind. Each binder serves one activity and can be unbound only once.
 */
package com.um.qianqian.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class BaseWebActivity2_ViewBinding implements Unbinder {
  private BaseWebActivity2 target;

  @UiThread
  public BaseWebActivity2_ViewBinding(BaseWebActivity2 target) {
    // Uses the window's decor view as the root, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity2_ViewBinding(BaseWebActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'mWebView'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.agvll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than null the fields again.
    this.target = null;

    target.mWebView = null;
    target.toolbarTitle = null;
    target.ll = null;
  }
}
