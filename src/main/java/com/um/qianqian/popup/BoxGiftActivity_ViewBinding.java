/*
 * Looks up three views of a BoxGiftActivity by id and stores them in its fields, then nulls those
 * fields again when unbind is called. Each lookup throws an exception if the id is missing or the
 * view has another type.
 */
package com.um.qianqian.popup;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;

public class BoxGiftActivity_ViewBinding implements Unbinder {
  private BoxGiftActivity target;

  @UiThread
  public BoxGiftActivity_ViewBinding(BoxGiftActivity target) {
    // Searches the activity's whole window from its decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxGiftActivity_ViewBinding(BoxGiftActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.bj = Utils.findRequiredViewAsType(source, R.id.bj, "field 'bj'", RelativeLayout.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga, "field 'svgaImageView'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.bj = null;
    target.svgaImageView = null;
  }
}
