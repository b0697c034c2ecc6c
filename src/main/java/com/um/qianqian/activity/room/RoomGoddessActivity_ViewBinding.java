/*
 * Extends the base binding: the super constructor binds RoomBaseActivity's views first, then imgBg
 * is looked up in the same source view. It keeps its own target reference, separate from the
 * parent's. unbind clears imgBg before delegating to super.unbind, and throws
 * IllegalStateException when called twice.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.um.qianqian.R;

public class RoomGoddessActivity_ViewBinding extends RoomBaseActivity_ViewBinding {
  private RoomGoddessActivity target;

  @UiThread
  public RoomGoddessActivity_ViewBinding(RoomGoddessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomGoddessActivity_ViewBinding(RoomGoddessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomGoddessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;

    super.unbind();
  }
}
