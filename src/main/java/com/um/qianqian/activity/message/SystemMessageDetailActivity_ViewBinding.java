/*
 * ButterKnife binding that looks up the five annotated views of SystemMessageDetailActivity by id
 * when constructed and clears them on unbind. Construction needs all ids present with the declared
 * types, and unbind may run only once.
 */
package com.um.qianqian.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class SystemMessageDetailActivity_ViewBinding implements Unbinder {
  private SystemMessageDetailActivity target;

  @UiThread
  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target) {
    // The decor view is the search root, so the ids are looked up anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view is not of the given class,
    // which stops the binding.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ciHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'ciHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.ll_web_container, "field 'mWebContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageDetailActivity target = this.target;
    // A repeated unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields removes the activity's references to views that belong to the
    // window.
    target.rlBack = null;
    target.tvContent = null;
    target.ciHead = null;
    target.tvTitle = null;
    target.mWebContainer = null;
  }
}
