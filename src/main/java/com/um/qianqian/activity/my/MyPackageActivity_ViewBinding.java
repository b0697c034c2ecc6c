/*
 * Connects MyPackageActivity to its layout: each bound field is looked up by id in the source view
 * and cast to its declared type, and the three toolbar views forward clicks to the activity's
 * onClick. It keeps the target and the clickable views so that unbind can clear them later.
 */
package com.um.qianqian.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class MyPackageActivity_ViewBinding implements Unbinder {
  private MyPackageActivity target;

  private View toolbarBackView;

  private View toolbarTitle1View;

  private View toolbarTitle2View;

  @UiThread
  public MyPackageActivity_ViewBinding(MyPackageActivity target) {
    // With no source given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPackageActivity_ViewBinding(final MyPackageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with the quoted field name in the message, so every id here must exist in
    // the layout the activity inflates.
    target.topBtn = Utils.findRequiredViewAsType(source, R.id.top_btn, "field 'topBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // A debouncing listener drops clicks that follow too closely after another, so a quick double
    // tap on a title starts only one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title1, "field 'toolbarTitle1' and method 'onClick'");
    target.toolbarTitle1 = Utils.castView(view, R.id.toolbar_title1, "field 'toolbarTitle1'", TextView.class);
    toolbarTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title2, "field 'toolbarTitle2' and method 'onClick'");
    target.toolbarTitle2 = Utils.castView(view, R.id.toolbar_title2, "field 'toolbarTitle2'", TextView.class);
    toolbarTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.rltNotData = Utils.findRequiredViewAsType(source, R.id.rlt_not_data, "field 'rltNotData'", RelativeLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity holds no views after unbinding.
    target.topBtn = null;
    target.toolbarBack = null;
    target.toolbarTitle1 = null;
    target.toolbarTitle2 = null;
    target.toolbar = null;
    target.list = null;
    target.rltNotData = null;
    target.mSmartRefresh = null;

    // Listeners are removed before the stored views are dropped, so those views no longer call
    // back into the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarTitle1View.setOnClickListener(null);
    toolbarTitle1View = null;
    toolbarTitle2View.setOnClickListener(null);
    toolbarTitle2View = null;
  }
}
