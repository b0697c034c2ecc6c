/*
 * Binds a OneIvHolder to its row by finding the row's image view and storing it in the holder;
 * unbind clears that reference again.
 */
package com.um.qianqian.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class DyImageAdapter$OneIvHolder_ViewBinding implements Unbinder {
  private DyImageAdapter.OneIvHolder target;

  @UiThread
  public DyImageAdapter$OneIvHolder_ViewBinding(DyImageAdapter.OneIvHolder target, View source) {
    this.target = target;

    target.soiIv = Utils.findRequiredViewAsType(source, R.id.soi_iv, "field 'soiIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DyImageAdapter.OneIvHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soiIv = null;
  }
}
