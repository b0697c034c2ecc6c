/*
 * Binds RealNameActivity's toolbar, two input fields and the confirm button with ButterKnife, and
 * routes the button's debounced clicks to onViewClicked. unbind() releases these once, nulling the
 * fields and removing the listener.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.view.ShapeTextView;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View btnOkView;

  /**
   * Searches the window's decor view, so the layout must be set before this runs or the required
   * lookups throw.
   */
  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.editNumber, "field 'editNumber'", EditText.class);
    // btn_ok is found once and used both as the btnOk field and as the click source, so
    // onViewClicked receives this same view and matches it by id.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ShapeTextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // Nulling target first makes a second unbind() throw instead of clearing already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editName = null;
    target.editNumber = null;
    target.btnOk = null;

    // Removing the listener drops the captured reference to the activity held by the button.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
