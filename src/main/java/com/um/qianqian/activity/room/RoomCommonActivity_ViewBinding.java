/*
 * Extends the base binding with the imgBg view: the constructor runs the base binding first and
 * then looks up imgBg. unbind clears imgBg first and then calls the base unbind, which clears the
 * rest.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.um.qianqian.R;

public class RoomCommonActivity_ViewBinding extends RoomBaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's private target, with the subclass type; null marks this part
   * as already unbound.
   */
  private RoomCommonActivity target;

  @UiThread
  public RoomCommonActivity_ViewBinding(RoomCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomCommonActivity_ViewBinding(RoomCommonActivity target, View source) {
    super(target, source);
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;

    // Required by @CallSuper on the base unbind; without it the base views would keep their
    // listeners.
    super.unbind();
  }
}
