/*
 * Connects MoneyActivity to its layout with ButterKnife. The constructor finds each required view
 * by id under the source view, casts it and writes it into the matching activity field. The seven
 * clickable views also get a debouncing listener that forwards to MoneyActivity.onClick, and they
 * are kept in this object's own fields. unbind reverses both steps: it clears the activity fields,
 * removes each listener and drops the kept views, after which the binding cannot be reused.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.utils.mytablayout.TabLayout;

public class MoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  private MoneyActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the six View fields below have the same
   * role for their views.
   */
  private View tvBarRightView;

  private View list1View;

  private View btn1View;

  private View list2View;

  private View btn2View;

  private View list3View;

  private View list4View;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target) {
    // With no explicit source, lookups search the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing from the layout.
    target.viewEmptyHead = Utils.findRequiredView(source, R.id.view_empty_head, "field 'viewEmptyHead'");
    target.moneyTablayout = Utils.findRequiredViewAsType(source, R.id.money_tablayout, "field 'moneyTablayout'", TabLayout.class);
    target.moneyViewpager = Utils.findRequiredViewAsType(source, R.id.money_viewpager, "field 'moneyViewpager'", ViewPager.class);
    // For clickable views the lookup and the cast are separate steps, so the uncast View can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'tvBarRight' and method 'onClick'");
    target.tvBarRight = Utils.castView(view, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    tvBarRightView = view;
    // Each listener passes the clicked view on, and MoneyActivity.onClick tells the seven apart by
    // id; the debouncing listener filters rapid repeated clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.list1, "field 'list1' and method 'onClick'");
    target.list1 = Utils.castView(view, R.id.list1, "field 'list1'", LinearLayout.class);
    list1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.list2, "field 'list2' and method 'onClick'");
    target.list2 = Utils.castView(view, R.id.list2, "field 'list2'", LinearLayout.class);
    list2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.list3, "field 'list3' and method 'onClick'");
    target.list3 = Utils.castView(view, R.id.list3, "field 'list3'", LinearLayout.class);
    list3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.list4, "field 'list4' and method 'onClick'");
    target.list4 = Utils.castView(view, R.id.list4, "field 'list4'", LinearLayout.class);
    list4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The four balance text views are display-only, so they get no listener.
    target.xyMoney = Utils.findRequiredViewAsType(source, R.id.xy_money, "field 'xyMoney'", TextView.class);
    target.nlMoney = Utils.findRequiredViewAsType(source, R.id.nl_money, "field 'nlMoney'", TextView.class);
    target.ccMoney = Utils.findRequiredViewAsType(source, R.id.cc_money, "field 'ccMoney'", TextView.class);
    target.rqzMoney = Utils.findRequiredViewAsType(source, R.id.rqz_money, "field 'rqzMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmptyHead = null;
    target.moneyTablayout = null;
    target.moneyViewpager = null;
    target.tvBarRight = null;
    target.list1 = null;
    target.btn1 = null;
    target.list2 = null;
    target.btn2 = null;
    target.list3 = null;
    target.list4 = null;
    target.xyMoney = null;
    target.nlMoney = null;
    target.ccMoney = null;
    target.rqzMoney = null;

    // Each listener holds the activity as its target, so it is removed before the view is dropped,
    // which stops the view from keeping the activity reachable.
    tvBarRightView.setOnClickListener(null);
    tvBarRightView = null;
    list1View.setOnClickListener(null);
    list1View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    list2View.setOnClickListener(null);
    list2View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    list3View.setOnClickListener(null);
    list3View = null;
    list4View.setOnClickListener(null);
    list4View = null;
  }
}
