/*
 * Binds RankingActivity's layout with ButterKnife: the constructor looks up each required view by
 * id, stores it in the activity's fields and attaches a debouncing click listener to six views
 * that forward to target.onClick. Four of those clickable views are also stored as activity
 * fields; img_back and rlt_rank_desc get only a listener. Each clickable view is also kept in a
 * field here so unbind() can detach its listener later. unbind() reverses the work once: it nulls
 * every activity field, removes the listeners and fails if called a second time.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and cleared in unbind(), where null marks the
   * bindings as already released.
   */
  private RankingActivity target;

  /**
   * The six views below are held only so unbind() can remove the click listeners it set; the
   * activity does not see these fields.
   */
  private View rltZbView;

  private View rltYbView;

  private View rltYylView;

  private View rltCcView;

  private View imgBackView;

  private View rltRankDescView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's current content; call it only after the layout is set, or the required-view lookups
   * fail.
   */
  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife's Utils throws IllegalStateException if the id is missing
   * from source or the view is not of the requested class, and the quoted description is used in
   * that message.
   */
  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    target.rltTitleBg = Utils.findRequiredViewAsType(source, R.id.rlt_title_bg, "field 'rltTitleBg'", RelativeLayout.class);
    target.rltYylCc = Utils.findRequiredViewAsType(source, R.id.rlt_yyl_cc, "field 'rltYylCc'", RelativeLayout.class);
    target.rltMyRank = Utils.findRequiredViewAsType(source, R.id.rlt_my_rank, "field 'rltMyRank'", RelativeLayout.class);
    target.rltYc1 = Utils.findRequiredViewAsType(source, R.id.rlt_yc1, "field 'rltYc1'", RelativeLayout.class);
    target.rltYc2 = Utils.findRequiredViewAsType(source, R.id.rlt_yc2, "field 'rltYc2'", RelativeLayout.class);
    target.rltYc3 = Utils.findRequiredViewAsType(source, R.id.rlt_yc3, "field 'rltYc3'", RelativeLayout.class);
    // Clickable views are found once as plain View, then cast for the field, so the same instance
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rlt_zb, "field 'rltZb' and method 'onClick'");
    target.rltZb = Utils.castView(view, R.id.rlt_zb, "field 'rltZb'", RelativeLayout.class);
    rltZbView = view;
    // Each anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind() clears it; every click goes to the single onClick(View), which must
    // tell the sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text and image views that follow are display-only and get no listener.
    target.txtZb = Utils.findRequiredViewAsType(source, R.id.txt_zb, "field 'txtZb'", TextView.class);
    target.imgZb = Utils.findRequiredViewAsType(source, R.id.img_zb, "field 'imgZb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlt_yb, "field 'rltYb' and method 'onClick'");
    target.rltYb = Utils.castView(view, R.id.rlt_yb, "field 'rltYb'", RelativeLayout.class);
    rltYbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtYb = Utils.findRequiredViewAsType(source, R.id.txt_yb, "field 'txtYb'", TextView.class);
    target.imgYb = Utils.findRequiredViewAsType(source, R.id.img_yb, "field 'imgYb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlt_yyl, "field 'rltYyl' and method 'onClick'");
    target.rltYyl = Utils.castView(view, R.id.rlt_yyl, "field 'rltYyl'", RelativeLayout.class);
    rltYylView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtYyl = Utils.findRequiredViewAsType(source, R.id.txt_yyl, "field 'txtYyl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_cc, "field 'rltCc' and method 'onClick'");
    target.rltCc = Utils.castView(view, R.id.rlt_cc, "field 'rltCc'", RelativeLayout.class);
    rltCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtCc = Utils.findRequiredViewAsType(source, R.id.txt_cc, "field 'txtCc'", TextView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", ImageView.class);
    target.logo2 = Utils.findRequiredViewAsType(source, R.id.logo2, "field 'logo2'", ImageView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    target.logo1 = Utils.findRequiredViewAsType(source, R.id.logo1, "field 'logo1'", ImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", ImageView.class);
    target.logo3 = Utils.findRequiredViewAsType(source, R.id.logo3, "field 'logo3'", ImageView.class);
    target.txtTop1Name = Utils.findRequiredViewAsType(source, R.id.txt_top1_name, "field 'txtTop1Name'", TextView.class);
    target.imgTop1 = Utils.findRequiredViewAsType(source, R.id.img_top1, "field 'imgTop1'", ImageView.class);
    target.txtTop1 = Utils.findRequiredViewAsType(source, R.id.txt_top1, "field 'txtTop1'", TextView.class);
    target.txtTop2Name = Utils.findRequiredViewAsType(source, R.id.txt_top2_name, "field 'txtTop2Name'", TextView.class);
    target.imgTop2 = Utils.findRequiredViewAsType(source, R.id.img_top2, "field 'imgTop2'", ImageView.class);
    target.txtTop2 = Utils.findRequiredViewAsType(source, R.id.txt_top2, "field 'txtTop2'", TextView.class);
    target.txtTop3Name = Utils.findRequiredViewAsType(source, R.id.txt_top3_name, "field 'txtTop3Name'", TextView.class);
    target.imgTop3 = Utils.findRequiredViewAsType(source, R.id.img_top3, "field 'imgTop3'", ImageView.class);
    target.txtTop3 = Utils.findRequiredViewAsType(source, R.id.txt_top3, "field 'txtTop3'", TextView.class);
    target.txtRankDesc = Utils.findRequiredViewAsType(source, R.id.txt_rank_desc, "field 'txtRankDesc'", TextView.class);
    target.txtRankTime = Utils.findRequiredViewAsType(source, R.id.txt_rank_time, "field 'txtRankTime'", TextView.class);
    // The field is bound as ImageView here, so its declared type in RankingActivity must be
    // ImageView or a supertype, or the cast check throws.
    target.txtDescTop3 = Utils.findRequiredViewAsType(source, R.id.txt_desc_top3, "field 'txtDescTop3'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvVisitorList = Utils.findRequiredViewAsType(source, R.id.rv_visitor_list, "field 'mRvVisitorList'", RecyclerView.class);
    // img_back has no field in the activity; only its click handler is bound, and the view is
    // remembered solely for listener removal.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like img_back, rlt_rank_desc is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.rlt_rank_desc, "method 'onClick'");
    rltRankDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // Clearing this.target before the rest makes a second call throw rather than run on nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any code that
    // touches these fields after unbind() gets null.
    target.rltTitleBg = null;
    target.rltYylCc = null;
    target.rltMyRank = null;
    target.rltYc1 = null;
    target.rltYc2 = null;
    target.rltYc3 = null;
    target.rltZb = null;
    target.txtZb = null;
    target.imgZb = null;
    target.rltYb = null;
    target.txtYb = null;
    target.imgYb = null;
    target.rltYyl = null;
    target.txtYyl = null;
    target.rltCc = null;
    target.txtCc = null;
    target.ivHead2 = null;
    target.logo2 = null;
    target.ivHead1 = null;
    target.logo1 = null;
    target.ivHead3 = null;
    target.logo3 = null;
    target.txtTop1Name = null;
    target.imgTop1 = null;
    target.txtTop1 = null;
    target.txtTop2Name = null;
    target.imgTop2 = null;
    target.txtTop2 = null;
    target.txtTop3Name = null;
    target.imgTop3 = null;
    target.txtTop3 = null;
    target.txtRankDesc = null;
    target.txtRankTime = null;
    target.txtDescTop3 = null;
    target.mSmartRefreshLayout = null;
    target.mRvVisitorList = null;

    // Removing each listener breaks the view-to-activity reference held by the captured target,
    // and nulling the stored view lets the tree be released.
    rltZbView.setOnClickListener(null);
    rltZbView = null;
    rltYbView.setOnClickListener(null);
    rltYbView = null;
    rltYylView.setOnClickListener(null);
    rltYylView = null;
    rltCcView.setOnClickListener(null);
    rltCcView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rltRankDescView.setOnClickListener(null);
    rltRankDescView = null;
  }
}
