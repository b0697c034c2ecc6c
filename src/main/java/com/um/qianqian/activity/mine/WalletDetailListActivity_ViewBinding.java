/*
 * Connects WalletDetailListActivity's @BindView fields to views found by id under a root view, and
 * forwards taps on the three tab boxes and the date selector to the activity's onClick. The
 * constructor looks each view up, casts it to the field's type and keeps the four clickable views
 * so unbind can detach their listeners. unbind must be called only once: it nulls every bound
 * field, removes the four listeners and drops the stored views, and a second call throws
 * IllegalStateException.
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

public class WalletDetailListActivity_ViewBinding implements Unbinder {
  private WalletDetailListActivity target;

  /**
   * Clickable views are held only for unbind, because the activity's fields are cleared before the
   * listeners are removed.
   */
  private View box1Click;

  private View box2Click;

  private View box3Click;

  private View lytDataSelectClick;

  @UiThread
  public WalletDetailListActivity_ViewBinding(WalletDetailListActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailListActivity_ViewBinding(final WalletDetailListActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step; a missing id or a wrong type
    // stops binding with an exception naming the field.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box1, "field 'box1' and method 'onClick'");
    target.box1 = Utils.castView(view, R.id.box1, "field 'box1'", LinearLayout.class);
    box1Click = view;
    // The debouncing listener passes the tapped view, so onClick can switch on its id to tell
    // box1, box2, box3 and lyt_data_select apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box2, "field 'box2' and method 'onClick'");
    target.box2 = Utils.castView(view, R.id.box2, "field 'box2'", LinearLayout.class);
    box2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box3, "field 'box3' and method 'onClick'");
    target.box3 = Utils.castView(view, R.id.box3, "field 'box3'", LinearLayout.class);
    box3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.srMoney = Utils.findRequiredViewAsType(source, R.id.sr_money, "field 'srMoney'", TextView.class);
    target.zcMoney = Utils.findRequiredViewAsType(source, R.id.zc_money, "field 'zcMoney'", TextView.class);
    target.box1Text = Utils.findRequiredViewAsType(source, R.id.box1_text, "field 'box1Text'", TextView.class);
    target.box1Line = Utils.findRequiredViewAsType(source, R.id.box1_line, "field 'box1Line'", TextView.class);
    target.box2Text = Utils.findRequiredViewAsType(source, R.id.box2_text, "field 'box2Text'", TextView.class);
    target.box2Line = Utils.findRequiredViewAsType(source, R.id.box2_line, "field 'box2Line'", TextView.class);
    target.box3Text = Utils.findRequiredViewAsType(source, R.id.box3_text, "field 'box3Text'", TextView.class);
    target.box3Line = Utils.findRequiredViewAsType(source, R.id.box3_line, "field 'box3Line'", TextView.class);
    // The date selector row is bound to mLytDataSelect and also forwards to onClick, which opens
    // the month picker.
    view = Utils.findRequiredView(source, R.id.lyt_data_select, "field 'mLytDataSelect' and method 'onClick'");
    target.mLytDataSelect = Utils.castView(view, R.id.lyt_data_select, "field 'mLytDataSelect'", LinearLayout.class);
    lytDataSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtData = Utils.findRequiredViewAsType(source, R.id.txt_data, "field 'mTxtData'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailListActivity target = this.target;
    // target is cleared first, so it also marks whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.toolbarTitle = null;
    target.box1 = null;
    target.box2 = null;
    target.box3 = null;
    target.srMoney = null;
    target.zcMoney = null;
    target.box1Text = null;
    target.box1Line = null;
    target.box2Text = null;
    target.box2Line = null;
    target.box3Text = null;
    target.box3Line = null;
    target.mLytDataSelect = null;
    target.mTxtData = null;
    target.ivIcon = null;
    target.ivIcon2 = null;
    target.mSmartRefresh = null;

    // Listeners are removed through the stored views because the activity's box and selector
    // fields were just set to null.
    box1Click.setOnClickListener(null);
    box1Click = null;
    box2Click.setOnClickListener(null);
    box2Click = null;
    box3Click.setOnClickListener(null);
    box3Click = null;
    lytDataSelectClick.setOnClickListener(null);
    lytDataSelectClick = null;
  }
}
