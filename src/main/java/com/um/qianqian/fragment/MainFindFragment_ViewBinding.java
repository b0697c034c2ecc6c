package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.youth.banner.Banner;

/**
 * Binds MainFindFragment's view fields from its view tree and routes the clicks to its handlers.
 * unbind() reverses this and may run only once.
 */
public class MainFindFragment_ViewBinding implements Unbinder {
  private MainFindFragment target;

  private View outQuanbuView;

  private View tvKuolieView;

  private View imgAddView;

  private View imgTianjiaView;

  @UiThread
  public MainFindFragment_ViewBinding(final MainFindFragment target, View source) {
    this.target = target;

    View view;
    target.viewlist_list = Utils.findRequiredViewAsType(source, R.id.viewlist_list, "field 'viewlist_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.out_quanbu, "field 'out_quanbu' and method 'onViewClicked'");
    target.out_quanbu = Utils.castView(view, R.id.out_quanbu, "field 'out_quanbu'", LinearLayout.class);
    outQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_quanbu = Utils.findRequiredViewAsType(source, R.id.tv_quanbu, "field 'tv_quanbu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kuolie, "field 'tvKuolie' and method 'onViewClicked'");
    target.tvKuolie = Utils.castView(view, R.id.tv_kuolie, "field 'tvKuolie'", TextView.class);
    tvKuolieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'scrollView'", CoordinatorLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnZhiDing = Utils.findRequiredViewAsType(source, R.id.btnZhiDing, "field 'btnZhiDing'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tianjia, "field 'img_tianjia' and method 'onViewClicked'");
    target.img_tianjia = Utils.castView(view, R.id.img_tianjia, "field 'img_tianjia'", ImageView.class);
    imgTianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewMainBar = Utils.findRequiredView(source, R.id.view_main_bar, "field 'viewMainBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewlist_list = null;
    target.out_quanbu = null;
    target.tv_quanbu = null;
    target.tvKuolie = null;
    target.appbar = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.banner = null;
    target.img_add = null;
    target.btnZhiDing = null;
    target.img_tianjia = null;
    target.viewMainBar = null;

    outQuanbuView.setOnClickListener(null);
    outQuanbuView = null;
    tvKuolieView.setOnClickListener(null);
    tvKuolieView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgTianjiaView.setOnClickListener(null);
    imgTianjiaView = null;
  }
}
