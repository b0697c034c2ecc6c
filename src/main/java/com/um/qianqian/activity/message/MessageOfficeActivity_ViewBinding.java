/*
 * Binds MessageOfficeActivity's recyclerview and refreshLayout fields to the views
 * R.id.recyclerview and R.id.smart. The lookup is done in the window's decor view unless a source
 * view is passed in. unbind nulls both fields and its own target reference.
 */
package com.um.qianqian.activity.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class MessageOfficeActivity_ViewBinding implements Unbinder {
  private MessageOfficeActivity target;

  @UiThread
  public MessageOfficeActivity_ViewBinding(MessageOfficeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageOfficeActivity_ViewBinding(MessageOfficeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type, so a layout change fails fast here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageOfficeActivity target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
