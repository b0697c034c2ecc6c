/*
 * Binds the activity's views from a root view. Each required id is looked up and cast, and a
 * missing view or wrong type fails with the given field description. The back and wide views get
 * debounced listeners that forward to the activity's onClick. unbind reverses all of this and may
 * run only once.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.youth.banner.Banner;

public class GeXingShangChengActivity_ViewBinding implements Unbinder {
  private GeXingShangChengActivity target;

  private View imgBackView;

  private View wideView;

  @UiThread
  public GeXingShangChengActivity_ViewBinding(GeXingShangChengActivity target) {
    // The window's decor view is the root here, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeXingShangChengActivity_ViewBinding(final GeXingShangChengActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wide, "field 'wide' and method 'onClick'");
    target.wide = Utils.castView(view, R.id.wide, "field 'wide'", TextView.class);
    wideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRcvDressType = Utils.findRequiredViewAsType(source, R.id.rcv_dress_type, "field 'mRcvDressType'", RecyclerView.class);
    target.mQualifiedContainer = Utils.findRequiredViewAsType(source, R.id.ll_qualified_container, "field 'mQualifiedContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeXingShangChengActivity target = this.target;
    // target is cleared on the first unbind, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.wide = null;
    target.banner = null;
    target.mRcvDressType = null;
    target.mQualifiedContainer = null;

    // Listeners are removed through the stored views, because the target's fields were set to null
    // just above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    wideView.setOnClickListener(null);
    wideView = null;
  }
}
