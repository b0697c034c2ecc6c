/*
 * Binds EditGaoActivity's toolbar views and its editName text field with ButterKnife, and clears
 * them again in unbind. No click listeners are attached, so unbind only nulls fields. Construct
 * the binding after the layout is set, and call unbind only once, because a second call throws.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.view.ShapeTextView;

public class EditGaoActivity_ViewBinding implements Unbinder {
  private EditGaoActivity target;

  @UiThread
  public EditGaoActivity_ViewBinding(EditGaoActivity target) {
    // Resolves views under the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGaoActivity_ViewBinding(EditGaoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightConfirm = Utils.findRequiredViewAsType(source, R.id.rightConfirm, "field 'rightConfirm'", ShapeTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above reject any later unbind call.
    this.target = null;

    target.toolbarBack = null;
    target.title = null;
    target.rightConfirm = null;
    target.toolbar = null;
    target.editName = null;
  }
}
