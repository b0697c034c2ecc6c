/*
 * Connects a GradeCenterActivity to its inflated views. The constructor looks up each required
 * view by resource id and stores it in the matching activity field. It also puts debounced click
 * listeners on the jump_room and toolbar_right views, and both listeners call the activity's
 * single onClick. Those two views are kept in fields so that unbind can detach their listeners.
 * unbind reverses the constructor and may run only once; afterwards the activity's view fields are
 * null again.
 */
package com.um.qianqian.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.view.ColorGradientProgressBar;

public class GradeCenterActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  private GradeCenterActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own jumpRoom field
   * is cleared separately.
   */
  private View viewJumpRoom;

  /**
   * toolbar_right has no field in the activity, so this reference is the only handle for clearing
   * its listener.
   */
  private View viewToolbarRight;

  @UiThread
  public GradeCenterActivity_ViewBinding(GradeCenterActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window can be
    // found by id, including ones outside the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeCenterActivity_ViewBinding(final GradeCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given class. The quoted text names the field in that error message.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.nackName = Utils.findRequiredViewAsType(source, R.id.nack_name, "field 'nackName'", TextView.class);
    target.nowImage = Utils.findRequiredViewAsType(source, R.id.now_image, "field 'nowImage'", ImageView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.next_image, "field 'nextImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.jinrui = Utils.findRequiredViewAsType(source, R.id.jinrui, "field 'jinrui'", TextView.class);
    target.xingruiNowImage = Utils.findRequiredViewAsType(source, R.id.xingrui_now_image, "field 'xingruiNowImage'", ImageView.class);
    target.xingruiNextImage = Utils.findRequiredViewAsType(source, R.id.xingrui_next_image, "field 'xingruiNextImage'", ImageView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.xingrui = Utils.findRequiredViewAsType(source, R.id.xingrui, "field 'xingrui'", TextView.class);
    target.svgaImage = Utils.findRequiredViewAsType(source, R.id.svgaImage, "field 'svgaImage'", SVGAImageView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.dengjiImg = Utils.findRequiredViewAsType(source, R.id.dengjiImg, "field 'dengjiImg'", ImageView.class);
    // The layout must declare the app's ColorGradientProgressBar, or a subclass of it, for this
    // id, or the cast fails at bind time.
    target.procs = Utils.findRequiredViewAsType(source, R.id.procs, "field 'procs'", ColorGradientProgressBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // jump_room is both a field and a click target. It is found once as a plain View, cast for the
    // field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.jump_room, "field 'jumpRoom' and method 'onClick'");
    target.jumpRoom = Utils.castView(view, R.id.jump_room, "field 'jumpRoom'", RelativeLayout.class);
    viewJumpRoom = view;
    // The debouncing listener drops a click that arrives while an earlier bound click is still
    // being handled. Both bound views call the same onClick, which must tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvjiesuoshu = Utils.findRequiredViewAsType(source, R.id.tv_jiesuoshu, "field 'tvjiesuoshu'", TextView.class);
    // Only a click handler is bound for this id; no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeCenterActivity target = this.target;
    // Guards against a second unbind. target is cleared on the next line, so this check fails for
    // every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.nackName = null;
    target.nowImage = null;
    target.nextImage = null;
    target.progressBar = null;
    target.jinrui = null;
    target.xingruiNowImage = null;
    target.xingruiNextImage = null;
    target.progressBar2 = null;
    target.xingrui = null;
    target.svgaImage = null;
    target.mTvLevel = null;
    target.dengjiImg = null;
    target.procs = null;
    target.list = null;
    target.jumpRoom = null;
    target.tvjiesuoshu = null;

    // Each anonymous listener captures target. Removing the listeners stops views that outlive the
    // activity from keeping it reachable.
    viewJumpRoom.setOnClickListener(null);
    viewJumpRoom = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
