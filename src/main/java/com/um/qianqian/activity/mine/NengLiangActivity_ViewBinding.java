/*
 * Links NengLiangActivity's ten view fields to views under a root view and sends clicks on five of
 * them (img_back, zfb_btn, wx_btn, yl_btn and tv_recharge_now) to the single onClick(View), which
 * therefore has to tell them apart by id. Each clickable view is looked up once, cast into its
 * typed field and also kept in a private field for later cleanup. unbind nulls the ten fields,
 * clears the five listeners, and throws if called a second time.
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

import com.um.qianqian.R;

public class NengLiangActivity_ViewBinding implements Unbinder {
  private NengLiangActivity target;

  private View view7f0904d3;

  private View view7f0910ed;

  private View view7f0910ba;

  private View view7f0910ce;

  private View view7f090f33;

  @UiThread
  public NengLiangActivity_ViewBinding(NengLiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NengLiangActivity_ViewBinding(final NengLiangActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and serves both as the typed field, through castView, and as the
    // click target kept in view7f0904d3.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // money and list get a plain typed lookup with no listener.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // zfb_btn, wx_btn and yl_btn follow the img_back pattern, each typed as RelativeLayout and
    // kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.zfb_btn, "field 'zfbBtn' and method 'onClick'");
    target.zfbBtn = Utils.castView(view, R.id.zfb_btn, "field 'zfbBtn'", RelativeLayout.class);
    view7f0910ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_btn, "field 'wxBtn' and method 'onClick'");
    target.wxBtn = Utils.castView(view, R.id.wx_btn, "field 'wxBtn'", RelativeLayout.class);
    view7f0910ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yl_btn, "field 'ylBtn' and method 'onClick'");
    target.ylBtn = Utils.castView(view, R.id.yl_btn, "field 'ylBtn'", RelativeLayout.class);
    view7f0910ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three sec_img images are bound without click handling.
    target.secImg1 = Utils.findRequiredViewAsType(source, R.id.sec_img1, "field 'secImg1'", ImageView.class);
    target.secImg2 = Utils.findRequiredViewAsType(source, R.id.sec_img2, "field 'secImg2'", ImageView.class);
    target.secImg3 = Utils.findRequiredViewAsType(source, R.id.sec_img3, "field 'secImg3'", ImageView.class);
    // tv_recharge_now, typed as TextView, is the fifth clickable view, kept in view7f090f33.
    view = Utils.findRequiredView(source, R.id.tv_recharge_now, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge_now, "field 'mTvRecharge'", TextView.class);
    view7f090f33 = view;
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
    NengLiangActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.money = null;
    target.list = null;
    target.zfbBtn = null;
    target.wxBtn = null;
    target.ylBtn = null;
    target.secImg1 = null;
    target.secImg2 = null;
    target.secImg3 = null;
    target.mTvRecharge = null;

    // Each anonymous listener holds target, so clearing them lets the views drop their reference
    // to the activity.
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
    view7f0910ed.setOnClickListener(null);
    view7f0910ed = null;
    view7f0910ba.setOnClickListener(null);
    view7f0910ba = null;
    view7f0910ce.setOnClickListener(null);
    view7f0910ce = null;
    view7f090f33.setOnClickListener(null);
    view7f090f33 = null;
  }
}
