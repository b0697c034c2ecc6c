package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.view.MySlidingTabLayout;
import com.youth.banner.Banner;

/**
 * Binds MainHomeFragmentBefore's view fields from its view tree and routes the clicks to its handlers.
 * unbind() reverses this and may run only once.
 */
public class MainHomeFragmentBefore_ViewBinding implements Unbinder {
  private MainHomeFragmentBefore target;

  private View rlCreateHomeView;

  private View headImgView;

  private View rlSearchView;

  @UiThread
  public MainHomeFragmentBefore_ViewBinding(final MainHomeFragmentBefore target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_create_home, "field 'rl_create_home' and method 'onClick'");
    target.rl_create_home = Utils.castView(view, R.id.rl_create_home, "field 'rl_create_home'", RelativeLayout.class);
    rlCreateHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img_1'", CircularImage.class);
    target.headImageKuang_1 = Utils.findRequiredViewAsType(source, R.id.head_image_kuang_1, "field 'headImageKuang_1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", CircularImage.class);
    target.headImageKuang2 = Utils.findRequiredViewAsType(source, R.id.head_image_kuang_2, "field 'headImageKuang2'", ImageView.class);
    target.oneRank = Utils.findRequiredViewAsType(source, R.id.one_rank, "field 'oneRank'", LinearLayout.class);
    target.twoRank = Utils.findRequiredViewAsType(source, R.id.two_rank, "field 'twoRank'", LinearLayout.class);
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ConstraintLayout.class);
    target.tou2 = Utils.findRequiredViewAsType(source, R.id.tou2, "field 'tou2'", ConstraintLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MySlidingTabLayout.class);
    target.topO = Utils.findRequiredViewAsType(source, R.id.top_o, "field 'topO'", LinearLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.mCiHead1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mCiHead1'", ImageView.class);
    target.mCiHead2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mCiHead2'", ImageView.class);
    target.mCiHead3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mCiHead3'", ImageView.class);
    target.tou_2 = Utils.findRequiredViewAsType(source, R.id.tou_2, "field 'tou_2'", CircularImage.class);
    target.tou_3 = Utils.findRequiredViewAsType(source, R.id.tou_3, "field 'tou_3'", CircularImage.class);
    target.tou_4 = Utils.findRequiredViewAsType(source, R.id.tou_4, "field 'tou_4'", CircularImage.class);
    target.tou_5 = Utils.findRequiredViewAsType(source, R.id.tou_5, "field 'tou_5'", CircularImage.class);
    target.viewMainBar = Utils.findRequiredView(source, R.id.view_main_bar, "field 'viewMainBar'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.head_img, "method 'onClick'");
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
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
    MainHomeFragmentBefore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rl_create_home = null;
    target.img_1 = null;
    target.headImageKuang_1 = null;
    target.img2 = null;
    target.headImageKuang2 = null;
    target.oneRank = null;
    target.twoRank = null;
    target.tou1 = null;
    target.tou2 = null;
    target.tab_layout = null;
    target.topO = null;
    target.view_pager = null;
    target.mCiHead1 = null;
    target.mCiHead2 = null;
    target.mCiHead3 = null;
    target.tou_2 = null;
    target.tou_3 = null;
    target.tou_4 = null;
    target.tou_5 = null;
    target.viewMainBar = null;
    target.refreshLayout = null;

    rlCreateHomeView.setOnClickListener(null);
    rlCreateHomeView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
