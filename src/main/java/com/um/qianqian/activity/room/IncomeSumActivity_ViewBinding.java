/*
 * Connects IncomeSumActivity's toolbar, income text, reward list, refresh layout and total-price
 * fields to the views with matching resource ids, and later releases them. The constructor
 * resolves every field from one root view before the activity uses them; unbind drops the
 * references so the views are no longer held through these fields.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class IncomeSumActivity_ViewBinding implements Unbinder {
  private IncomeSumActivity target;

  @UiThread
  public IncomeSumActivity_ViewBinding(IncomeSumActivity target) {
    // Defaults the search root to the window's decor view, so the layout must already be inflated
    // into the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeSumActivity_ViewBinding(IncomeSumActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class; the quoted
    // field name appears in that error message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.todayIncomeText = Utils.findRequiredViewAsType(source, R.id.today_income_text, "field 'todayIncomeText'", TextView.class);
    target.todayIncomeLin = Utils.findRequiredViewAsType(source, R.id.today_income_lin, "field 'todayIncomeLin'", LinearLayout.class);
    target.roomRewardRecycler = Utils.findRequiredViewAsType(source, R.id.room_reward_recycler, "field 'roomRewardRecycler'", RecyclerView.class);
    target.roomRewardSmart = Utils.findRequiredViewAsType(source, R.id.room_reward_smart, "field 'roomRewardSmart'", SmartRefreshLayout.class);
    target.oneWu = Utils.findRequiredViewAsType(source, R.id.one_wu, "field 'oneWu'", TextView.class);
    target.sumPriceText = Utils.findRequiredViewAsType(source, R.id.sum_price_text, "field 'sumPriceText'", TextView.class);
    target.sumPriveRelative = Utils.findRequiredViewAsType(source, R.id.sum_prive_relative, "field 'sumPriveRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeSumActivity target = this.target;
    // A binding can be cleared once; calling unbind again is reported as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.todayIncomeText = null;
    target.todayIncomeLin = null;
    target.roomRewardRecycler = null;
    target.roomRewardSmart = null;
    target.oneWu = null;
    target.sumPriceText = null;
    target.sumPriveRelative = null;
  }
}
