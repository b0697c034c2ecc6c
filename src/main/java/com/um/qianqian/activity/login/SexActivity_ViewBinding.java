/*
 * Binds SexActivity's four image views into its fields and sends clicks on img1 and img3 to
 * target.onViewClicked; img2 and img4 are bound as fields only. unbind clears the fields, removes
 * the two listeners and, like the constructor, expects to run once on the UI thread.
 */
package com.um.qianqian.activity.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  private View img1View;

  private View img3View;

  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    // The lookup root is the window's decor view, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // Both listeners call the same onViewClicked, so the activity distinguishes img1 from img3 by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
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
    SexActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img2 = null;
    target.img1 = null;
    target.img4 = null;
    target.img3 = null;

    // The listeners capture the activity, so they are detached to keep it from being held by views
    // after unbind.
    img1View.setOnClickListener(null);
    img1View = null;
    img3View.setOnClickListener(null);
    img3View = null;
  }
}
