/*
 * Connects a RoomRank2Activity's annotated fields to views in an inflated layout, and detaches
 * them again, using Butter Knife's helpers. The constructor finds each view by resource id and
 * casts it to the field's type. For five clickable views it also installs a debouncing listener
 * that forwards to the activity's onClick. Those five views are kept in this binding's own fields
 * so that unbind can later remove their listeners. unbind nulls every field it set and must run
 * only once, typically when the activity is being destroyed.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

public class RoomRank2Activity_ViewBinding implements Unbinder {
  private RoomRank2Activity target;

  /**
   * Kept only so unbind can clear this view's click listener. The view fields hold no state beyond
   * that.
   */
  private View view7f09047f;

  private View view7f090c60;

  private View view7f090b92;

  private View view7f090b99;

  private View view7f090b97;

  /**
   * Activity shortcut: looks views up from the window's decor view. The content view must already
   * be set, or the required lookups fail.
   */
  @UiThread
  public RoomRank2Activity_ViewBinding(RoomRank2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomRank2Activity_ViewBinding(final RoomRank2Activity target, View source) {
    this.target = target;

    target.roomRankBjTwo = Utils.findRequiredViewAsType(source, R.id.room_rank_bj_two, "field 'roomRankBjTwo'", ImageView.class);
    View view;
    // Found once as a plain View, then cast, so the same reference can be both assigned to the
    // field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.imgBack_two, "field 'imgBackTwo' and method 'onClick'");
    target.imgBackTwo = Utils.castView(view, R.id.imgBack_two, "field 'imgBackTwo'", ImageView.class);
    view7f09047f = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances. After a
    // click it drops further clicks until a reset posted to the main thread runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share one handler; the activity must tell them apart by the
        // view (for example its id) it receives.
        target.onClick(p0);
      }
    });
    // Plain field binding with no listener; the activity reads or updates it directly.
    target.tabLayoutTwo = Utils.findRequiredViewAsType(source, R.id.tab_layout_two, "field 'tabLayoutTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shuo_ming_two, "field 'shuoMingTwo' and method 'onClick'");
    target.shuoMingTwo = Utils.castView(view, R.id.shuo_ming_two, "field 'shuoMingTwo'", ImageView.class);
    view7f090c60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.roomRankTitTwo = Utils.findRequiredViewAsType(source, R.id.room_rank_tit_two, "field 'roomRankTitTwo'", LinearLayout.class);
    // The next three views are also clickable and stored, each following the same find, cast,
    // remember, listen sequence as the back view above.
    view = Utils.findRequiredView(source, R.id.room_rank_ri_two, "field 'roomRankRiTwo' and method 'onClick'");
    target.roomRankRiTwo = Utils.castView(view, R.id.room_rank_ri_two, "field 'roomRankRiTwo'", TextView.class);
    view7f090b92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_rank_zhou_two, "field 'roomRankZhouTwo' and method 'onClick'");
    target.roomRankZhouTwo = Utils.castView(view, R.id.room_rank_zhou_two, "field 'roomRankZhouTwo'", TextView.class);
    view7f090b99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_rank_yue_two, "field 'roomRankYueTwo' and method 'onClick'");
    target.roomRankYueTwo = Utils.castView(view, R.id.room_rank_yue_two, "field 'roomRankYueTwo'", TextView.class);
    view7f090b97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound without listeners, so nothing about them is stored in this
    // binding.
    target.erBiao = Utils.findRequiredViewAsType(source, R.id.er_biao, "field 'erBiao'", LinearLayout.class);
    // Three parallel groups follow (suffix 2, then 1, then 3), each with an image, image frame,
    // container, name, id and two text fields inside a RelativeLayout. The order of binding does
    // not matter since each lookup is independent.
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", CircularImage.class);
    target.headImageKuang2 = Utils.findRequiredViewAsType(source, R.id.head_image_kuang2, "field 'headImageKuang2'", ImageView.class);
    target.tou2 = Utils.findRequiredViewAsType(source, R.id.tou2, "field 'tou2'", ConstraintLayout.class);
    target.roomRankName2 = Utils.findRequiredViewAsType(source, R.id.room_rank_name2, "field 'roomRankName2'", TextView.class);
    target.roomRankId2 = Utils.findRequiredViewAsType(source, R.id.room_rank_id2, "field 'roomRankId2'", TextView.class);
    target.roomRankZuanTit2 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan_tit2, "field 'roomRankZuanTit2'", TextView.class);
    target.roomRankZuan2 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan2, "field 'roomRankZuan2'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", RelativeLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", CircularImage.class);
    target.headImageKuang = Utils.findRequiredViewAsType(source, R.id.head_image_kuang, "field 'headImageKuang'", ImageView.class);
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ConstraintLayout.class);
    target.roomRankName1 = Utils.findRequiredViewAsType(source, R.id.room_rank_name1, "field 'roomRankName1'", TextView.class);
    target.roomRankId1 = Utils.findRequiredViewAsType(source, R.id.room_rank_id1, "field 'roomRankId1'", TextView.class);
    target.roomRankZuanTit1 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan_tit1, "field 'roomRankZuanTit1'", TextView.class);
    target.roomRankZuan1 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan1, "field 'roomRankZuan1'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", CircularImage.class);
    target.headImageKuang3 = Utils.findRequiredViewAsType(source, R.id.head_image_kuang3, "field 'headImageKuang3'", ImageView.class);
    target.tou3 = Utils.findRequiredViewAsType(source, R.id.tou3, "field 'tou3'", ConstraintLayout.class);
    target.roomRankName3 = Utils.findRequiredViewAsType(source, R.id.room_rank_name3, "field 'roomRankName3'", TextView.class);
    target.roomRankId3 = Utils.findRequiredViewAsType(source, R.id.room_rank_id3, "field 'roomRankId3'", TextView.class);
    target.roomRankZuanTit3 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan_tit3, "field 'roomRankZuanTit3'", TextView.class);
    target.roomRankZuan3 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan3, "field 'roomRankZuan3'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", RelativeLayout.class);
    // The remaining fields cover the wrapping container, the empty-state layout and the
    // RecyclerView list.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.roomRankRv = Utils.findRequiredViewAsType(source, R.id.room_rank_rv, "field 'roomRankRv'", RecyclerView.class);
  }

  /**
   * Clears the target before nulling anything, so a second call hits the null check and throws
   * instead of failing on the already-nulled view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomRank2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.roomRankBjTwo = null;
    target.imgBackTwo = null;
    target.tabLayoutTwo = null;
    target.shuoMingTwo = null;
    target.roomRankTitTwo = null;
    target.roomRankRiTwo = null;
    target.roomRankZhouTwo = null;
    target.roomRankYueTwo = null;
    target.erBiao = null;
    target.img2 = null;
    target.headImageKuang2 = null;
    target.tou2 = null;
    target.roomRankName2 = null;
    target.roomRankId2 = null;
    target.roomRankZuanTit2 = null;
    target.roomRankZuan2 = null;
    target.two = null;
    target.img1 = null;
    target.headImageKuang = null;
    target.tou1 = null;
    target.roomRankName1 = null;
    target.roomRankId1 = null;
    target.roomRankZuanTit1 = null;
    target.roomRankZuan1 = null;
    target.one = null;
    target.img3 = null;
    target.headImageKuang3 = null;
    target.tou3 = null;
    target.roomRankName3 = null;
    target.roomRankId3 = null;
    target.roomRankZuanTit3 = null;
    target.roomRankZuan3 = null;
    target.three = null;
    target.top = null;
    target.noData = null;
    target.roomRankRv = null;

    // Removing each listener matters because the anonymous listeners capture target; leaving them
    // on the views would keep the activity reachable.
    view7f09047f.setOnClickListener(null);
    view7f09047f = null;
    view7f090c60.setOnClickListener(null);
    view7f090c60 = null;
    view7f090b92.setOnClickListener(null);
    view7f090b92 = null;
    view7f090b99.setOnClickListener(null);
    view7f090b99 = null;
    view7f090b97.setOnClickListener(null);
    view7f090b97 = null;
  }
}
