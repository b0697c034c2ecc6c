/*
 * Binds MaiweiYinlActivity's view fields to views found by id under a root view and routes clicks
 * on five of them to the activity's onClick. The one-argument constructor uses the window's decor
 * view as root. Views with click handlers are also kept in fields so unbind can remove their
 * listeners. unbind clears every bound field and may run only once.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class MaiweiYinlActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind to mark the bindings as cleared.
   */
  private MaiweiYinlActivity target;

  /**
   * Kept, like the other view fields below, only so unbind can detach the click listener.
   */
  private View imgBackView;

  private View wideView;

  private View tvAllView;

  private View tvNoView;

  private View payView;

  @UiThread
  public MaiweiYinlActivity_ViewBinding(MaiweiYinlActivity target) {
    // Uses the whole window as the search root, so every id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaiweiYinlActivity_ViewBinding(final MaiweiYinlActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener forwards to onClick and suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wide, "field 'wide' and method 'onClick'");
    activity.wide = Utils.castView(view, R.id.wide, "field 'wide'", TextView.class);
    wideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // These views get no listener, so a typed lookup is all they need.
    activity.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    activity.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    activity.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", SVGAImageView.class);
    activity.textList = Utils.findRequiredViewAsType(source, R.id.text_list, "field 'textList'", RecyclerView.class);
    activity.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    activity.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    activity.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    activity.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_header, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaiweiYinlActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.wide = null;
    target.list = null;
    target.ivHead = null;
    target.logo = null;
    target.textList = null;
    target.num = null;
    target.tvAll = null;
    target.tvNo = null;
    target.name = null;
    target.pay = null;
    target.mRefreshLayout = null;

    // Detach listeners so the views no longer reach the activity through the anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    wideView.setOnClickListener(null);
    wideView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
