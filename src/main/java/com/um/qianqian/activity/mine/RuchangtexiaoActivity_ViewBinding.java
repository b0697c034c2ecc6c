/*
 * Finds the activity's required views by id in a given view tree and stores them in the activity's
 * fields. Clicks on five of those views go to the activity's single onClick(View) through
 * debouncing listeners. unbind() must follow the constructor; it clears every field the
 * constructor set and detaches the five listeners. It can run only once: target is then null, so a
 * second call throws IllegalStateException.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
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

public class RuchangtexiaoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how unbind() detects that the
   * bindings were already cleared.
   */
  private RuchangtexiaoActivity target;

  /**
   * The five ...Click fields keep the clickable views themselves, so unbind() can still remove
   * their listeners after the activity's own fields are set to null.
   */
  private View imgBackClick;

  private View wideClick;

  private View tvAllClick;

  private View tvNoClick;

  private View payClick;

  @UiThread
  public RuchangtexiaoActivity_ViewBinding(RuchangtexiaoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set; each
    // required lookup below throws when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuchangtexiaoActivity_ViewBinding(final RuchangtexiaoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind(), then given a listener; the string only names the field and method in a failure
    // message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // Extra clicks in quick succession are dropped, so a double tap reaches target.onClick once;
    // all five views share that handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wide, "field 'wide' and method 'onClick'");
    target.wide = Utils.castView(view, R.id.wide, "field 'wide'", TextView.class);
    wideClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.textList = Utils.findRequiredViewAsType(source, R.id.text_list, "field 'textList'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'mTopBg'", LinearLayout.class);
    target.mTvZs = Utils.findRequiredViewAsType(source, R.id.txt_zs, "field 'mTvZs'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_header, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuchangtexiaoActivity target = this.target;
    // Copying target to a local lets the field be nulled at once while the activity's views are
    // still cleared through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.wide = null;
    target.list = null;
    target.logo = null;
    target.textList = null;
    target.num = null;
    target.tvAll = null;
    target.tvNo = null;
    target.name = null;
    target.pay = null;
    target.mTopBg = null;
    target.mTvZs = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the anonymous listeners, which reference the activity, from
    // staying reachable through the views.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    wideClick.setOnClickListener(null);
    wideClick = null;
    tvAllClick.setOnClickListener(null);
    tvAllClick = null;
    tvNoClick.setOnClickListener(null);
    tvNoClick = null;
    payClick.setOnClickListener(null);
    payClick = null;
  }
}
