/*
 * Wires the activity's toolbar and list fields to views found by resource id, then clears them
 * again. The one-argument constructor uses the window's decor view as the search root and hands
 * off to the two-argument one, which assigns each field. unbind may run only once per binding,
 * since a second call finds no target and throws.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.view.ShapeTextView;

public class MyMusciActivity_ViewBinding implements Unbinder {
  private MyMusciActivity target;

  @UiThread
  public MyMusciActivity_ViewBinding(MyMusciActivity target) {
    // The activity's content must already be in place here, or the required lookups below will
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMusciActivity_ViewBinding(MyMusciActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.rightConfirm = Utils.findRequiredViewAsType(source, R.id.rightConfirm, "field 'rightConfirm'", ShapeTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMusciActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any repeat call hits the check
    // above.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rightTitle = null;
    target.rightConfirm = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
