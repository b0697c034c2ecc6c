/*
 * Wires TouxiangActivity's view fields to the views with matching ids under a root view, and
 * routes taps on five of them to the activity's onClick. The constructor looks up every view and
 * casts it to the field's declared type. For each clickable view it also keeps the view in a
 * private field, so unbind can detach the listener later. unbind must run at most once: it clears
 * the activity's view fields, removes the five listeners and drops the stored views, and a second
 * call throws.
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

public class TouxiangActivity_ViewBinding implements Unbinder {
  private TouxiangActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their click listeners; all are null
   * after unbind.
   */
  private View imgBackClick;

  private View wideClick;

  private View tvAllClick;

  private View tvNoClick;

  private View payClick;

  @UiThread
  public TouxiangActivity_ViewBinding(TouxiangActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouxiangActivity_ViewBinding(final TouxiangActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception whose message uses this description of the field
    // and method; the view is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // Each debouncing listener holds the final target and passes the tapped view, so one onClick
    // method serves all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wide, "field 'wide' and method 'onClick'");
    target.wide = Utils.castView(view, R.id.wide, "field 'wide'", TextView.class);
    wideClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", SVGAImageView.class);
    target.textList = Utils.findRequiredViewAsType(source, R.id.text_list, "field 'textList'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payClick = view;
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
    TouxiangActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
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

    // Listeners are removed after the fields are cleared; the stored view references keep this
    // working even though target.imgBack and the others are now null.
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
