/*
 * Connects RoomSearchActivity's annotated view fields to views in its layout and routes clicks on
 * three of them to onViewClicked. ButterKnife.bind(this) in the activity's onCreate finds this
 * class by name and runs its constructor. Later, unbind releases the fields and the listeners. The
 * three clickable views are also held here, because unbind must still remove their listeners after
 * the activity's fields are cleared.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.um.qianqian.R;

public class RoomSearchActivity_ViewBinding implements Unbinder {
  private RoomSearchActivity target;

  private View ivSearchCloseView;

  private View rlCancelView;

  private View rlvSearchView;

  @UiThread
  public RoomSearchActivity_ViewBinding(RoomSearchActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's whole view tree can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSearchActivity_ViewBinding(final RoomSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ivSearchLow = Utils.findRequiredViewAsType(source, R.id.iv_search_low, "field 'ivSearchLow'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onViewClicked'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    ivSearchCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlMessageSearchStart = Utils.findRequiredViewAsType(source, R.id.rl_message_search_start, "field 'rlMessageSearchStart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlv_search, "field 'rlvSearch' and method 'onViewClicked'");
    target.rlvSearch = Utils.castView(view, R.id.rlv_search, "field 'rlvSearch'", RelativeLayout.class);
    rlvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSearchActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchLow = null;
    target.etSearch = null;
    target.ivSearchClose = null;
    target.rlCancel = null;
    target.rlMessageSearchStart = null;
    target.rlvSearch = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed so these views no longer hold references back to the activity through
    // the callbacks.
    ivSearchCloseView.setOnClickListener(null);
    ivSearchCloseView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlvSearchView.setOnClickListener(null);
    rlvSearchView = null;
  }
}
