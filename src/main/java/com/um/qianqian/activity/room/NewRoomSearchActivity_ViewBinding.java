/*
 * Connects `NewRoomSearchActivity`'s annotated fields to views in its layout and routes clicks to
 * its `onClick`. The constructor looks up each view by id under a root view and stores it on the
 * activity. For the seven clickable views it also installs a listener and keeps the view in a
 * local field. `unbind` reverses this by clearing the activity's fields and removing those
 * listeners. Binding must happen after the layout is set, and `unbind` may run only once.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class NewRoomSearchActivity_ViewBinding implements Unbinder {
  private NewRoomSearchActivity target;

  private View ivSearchCloseView;

  private View rlCancelView;

  private View box1View;

  private View box2View;

  private View box3View;

  private View box2MoreView;

  private View box3MoreView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  @UiThread
  public NewRoomSearchActivity_ViewBinding(NewRoomSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is absent from the layout or the view is of another
   * type. A layout missing any of these ids fails here instead of later.
   */
  @UiThread
  public NewRoomSearchActivity_ViewBinding(final NewRoomSearchActivity target, View source) {
    this.target = target;

    View view;
    target.ivSearchLow = Utils.findRequiredViewAsType(source, R.id.iv_search_low, "field 'ivSearchLow'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Views with both a field and a click handler are found first as plain `View`s, then cast. The
    // view is kept in a field here so `unbind` can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onClick'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    ivSearchCloseView = view;
    // The debouncing listener drops a click that follows too closely on another and forwards the
    // rest to the activity's single `onClick`, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlvSearch = Utils.findRequiredViewAsType(source, R.id.rlv_search, "field 'rlvSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlMessageSearchStart = Utils.findRequiredViewAsType(source, R.id.rl_message_search_start, "field 'rlMessageSearchStart'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box1, "field 'box1' and method 'onClick'");
    target.box1 = Utils.castView(view, R.id.box1, "field 'box1'", LinearLayout.class);
    box1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box2, "field 'box2' and method 'onClick'");
    target.box2 = Utils.castView(view, R.id.box2, "field 'box2'", LinearLayout.class);
    box2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box3, "field 'box3' and method 'onClick'");
    target.box3 = Utils.castView(view, R.id.box3, "field 'box3'", LinearLayout.class);
    box3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noDataBox = Utils.findRequiredViewAsType(source, R.id.no_data_box, "field 'noDataBox'", LinearLayout.class);
    // `box2_more` and `box3_more` call the same `onClick` as the tabs. That method treats each
    // like its matching tab.
    view = Utils.findRequiredView(source, R.id.box2_more, "field 'box2More' and method 'onClick'");
    target.box2More = Utils.castView(view, R.id.box2_more, "field 'box2More'", LinearLayout.class);
    box2MoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.box2Title = Utils.findRequiredViewAsType(source, R.id.box2_title, "field 'box2Title'", RelativeLayout.class);
    target.box2List = Utils.findRequiredViewAsType(source, R.id.box2_list, "field 'box2List'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.box3_more, "field 'box3More' and method 'onClick'");
    target.box3More = Utils.castView(view, R.id.box3_more, "field 'box3More'", LinearLayout.class);
    box3MoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.box3Title = Utils.findRequiredViewAsType(source, R.id.box3_title, "field 'box3Title'", RelativeLayout.class);
    target.box3List = Utils.findRequiredViewAsType(source, R.id.box3_list, "field 'box3List'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRoomSearchActivity target = this.target;
    // `target` is nulled below, so a second `unbind` call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so it holds no view references after unbinding.
    target.ivSearchLow = null;
    target.etSearch = null;
    target.ivSearchClose = null;
    target.rlvSearch = null;
    target.rlCancel = null;
    target.rlMessageSearchStart = null;
    target.text1 = null;
    target.line1 = null;
    target.box1 = null;
    target.text2 = null;
    target.line2 = null;
    target.box2 = null;
    target.text3 = null;
    target.line3 = null;
    target.box3 = null;
    target.noDataBox = null;
    target.box2More = null;
    target.box2Title = null;
    target.box2List = null;
    target.box3More = null;
    target.box3Title = null;
    target.box3List = null;

    // Removes the listeners installed in the constructor, so clicks can no longer reach the
    // activity, and drops the kept views.
    ivSearchCloseView.setOnClickListener(null);
    ivSearchCloseView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    box1View.setOnClickListener(null);
    box1View = null;
    box2View.setOnClickListener(null);
    box2View = null;
    box3View.setOnClickListener(null);
    box3View = null;
    box2MoreView.setOnClickListener(null);
    box2MoreView = null;
    box3MoreView.setOnClickListener(null);
    box3MoreView = null;
  }
}
