/*
 * Looks up every bound view of RoomFriendActivity in a source view and assigns it to the
 * activity's fields. It also routes clicks on back, iv_search_close and search_box to the
 * activity's onClick through debouncing listeners. findRequiredView* fails if an id is absent or
 * has the wrong type, naming the field in its message. The three clickable views are kept in
 * fields so unbind can detach their listeners. unbind nulls every bound field and can run only
 * once.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

public class RoomFriendActivity_ViewBinding implements Unbinder {
  private RoomFriendActivity target;

  /**
   * view7f0900c4, view7f090627 and view7f090bf4 hold back, iv_search_close and search_box
   * respectively, only so unbind can clear their click listeners.
   */
  private View view7f0900c4;

  private View view7f090627;

  private View view7f090bf4;

  @UiThread
  public RoomFriendActivity_ViewBinding(RoomFriendActivity target) {
    // With no explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomFriendActivity_ViewBinding(final RoomFriendActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900c4 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, then
    // calls doClick, which forwards to onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onClick'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    view7f090627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircularImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_box, "field 'searchBox' and method 'onClick'");
    target.searchBox = Utils.castView(view, R.id.search_box, "field 'searchBox'", LinearLayout.class);
    view7f090bf4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomFriendActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noData = null;
    target.back = null;
    target.etSearch = null;
    target.ivSearchClose = null;
    target.img = null;
    target.name = null;
    target.searchBox = null;

    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f090627.setOnClickListener(null);
    view7f090627 = null;
    view7f090bf4.setOnClickListener(null);
    view7f090bf4 = null;
  }
}
