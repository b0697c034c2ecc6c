/*
 * Binds LiaoTianshikapActivity's view fields and click handler to views found in a layout, and
 * undoes that in unbind. The constructor looks up each id with findRequiredView or
 * findRequiredViewAsType and assigns the target field. For the five clickable ids it also keeps
 * the view and attaches a DebouncingOnClickListener that forwards to target.onClick. unbind clears
 * the target fields and listeners, and calling it a second time throws.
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

public class LiaoTianshikapActivity_ViewBinding implements Unbinder {
  private LiaoTianshikapActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View imgBackView;

  private View wideView;

  private View tvAllView;

  private View tvNoView;

  private View payView;

  @UiThread
  public LiaoTianshikapActivity_ViewBinding(LiaoTianshikapActivity target) {
    // Searches the activity window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiaoTianshikapActivity_ViewBinding(final LiaoTianshikapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced so rapid repeat clicks are not all forwarded. Every clickable id goes to the same
    // onClick, which switches on the view id.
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
    // Views without a click handler are found and cast in one step. A missing id or wrong type
    // throws IllegalStateException.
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
    LiaoTianshikapActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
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

    // Each listener holds a reference to the activity, so the listeners are removed along with the
    // field references.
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
