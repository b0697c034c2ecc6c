/*
 * Connects MaiweikuangActivity's annotated fields and its onClick handler to views found by id
 * under a root view. The constructor looks up each id and fails if the view is missing or of the
 * wrong class, then assigns the field. For the five clickable views (back, wide, both tabs and
 * pay) it also installs a listener that forwards to target.onClick and keeps the view so unbind
 * can remove that listener later. unbind reverses all of it and can succeed only once.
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

public class MaiweikuangActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MaiweikuangActivity target;

  /**
   * Clickable views are kept only so unbind can clear their listeners.
   */
  private View imgBackView;

  private View wideView;

  private View tvAllView;

  private View tvNoView;

  private View payView;

  @UiThread
  public MaiweikuangActivity_ViewBinding(MaiweikuangActivity target) {
    // Searches from the window's decor view, which contains every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaiweikuangActivity_ViewBinding(final MaiweikuangActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so the error for a missing id says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores repeat clicks that come too close together before it
    // forwards to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wide, "field 'wide' and method 'onClick'");
    target.wide = Utils.castView(view, R.id.wide, "field 'wide'", TextView.class);
    wideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click binding are found and cast in a single call.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", SVGAImageView.class);
    target.textList = Utils.findRequiredViewAsType(source, R.id.text_list, "field 'textList'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_header, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaiweikuangActivity target = this.target;
    // A second unbind fails fast instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views.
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

    // The forwarding listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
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
