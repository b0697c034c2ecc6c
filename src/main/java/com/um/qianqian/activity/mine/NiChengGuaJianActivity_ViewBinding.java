/*
 * Binds NiChengGuaJianActivity's ButterKnife fields to views under a root view and routes clicks
 * on five of them to the activity's onClick. The constructor looks up each view by id and casts it
 * to the field's type. For each clickable view it installs a DebouncingOnClickListener and keeps
 * the view so that unbind can detach it. unbind must run at most once: it clears the target, sets
 * every bound field to null and removes each click listener.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

public class NiChengGuaJianActivity_ViewBinding implements Unbinder {
  private NiChengGuaJianActivity target;

  private View imgBackView;

  private View wideView;

  private View tvAllView;

  private View tvNoView;

  private View payView;

  @UiThread
  public NiChengGuaJianActivity_ViewBinding(NiChengGuaJianActivity target) {
    // Uses the window's decor view as the root, so lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NiChengGuaJianActivity_ViewBinding(final NiChengGuaJianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, with the quoted description in the
    // message, so a layout missing one of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wide, "field 'wide' and method 'onClick'");
    target.wide = Utils.castView(view, R.id.wide, "field 'wide'", TextView.class);
    wideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImage.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.textList = Utils.findRequiredViewAsType(source, R.id.text_list, "field 'textList'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_header, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NiChengGuaJianActivity target = this.target;
    // A second call throws, because the first call sets target to null.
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

    // Removing the listeners drops the stored views' references, through the anonymous listeners,
    // to the activity.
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
