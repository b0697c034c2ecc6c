/*
 * Connects GoldExchangeActivity's annotated view fields to views in its layout, then clears them
 * in unbind. The fields are several text views, two RecyclerViews, a SmartRefreshLayout and a
 * LinearLayout. No click listeners are set here, so unbind only sets the fields to null.
 */
package com.um.qianqian.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class GoldExchangeActivity_ViewBinding implements Unbinder {
  private GoldExchangeActivity target;

  @UiThread
  public GoldExchangeActivity_ViewBinding(GoldExchangeActivity target) {
    // Searches from the window's decor view, so the views must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldExchangeActivity_ViewBinding(GoldExchangeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.exchangeGoldTit = Utils.findRequiredViewAsType(source, R.id.exchange_gold_tit, "field 'exchangeGoldTit'", TextView.class);
    target.myGold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'myGold'", TextView.class);
    target.titOne = Utils.findRequiredViewAsType(source, R.id.tit_one, "field 'titOne'", TextView.class);
    target.dhRecycler = Utils.findRequiredViewAsType(source, R.id.dh_recycler, "field 'dhRecycler'", RecyclerView.class);
    target.titTwo = Utils.findRequiredViewAsType(source, R.id.tit_two, "field 'titTwo'", TextView.class);
    target.dhRecordRecycler = Utils.findRequiredViewAsType(source, R.id.dh_record_recycler, "field 'dhRecordRecycler'", RecyclerView.class);
    target.smartDh = Utils.findRequiredViewAsType(source, R.id.smart_dh, "field 'smartDh'", SmartRefreshLayout.class);
    target.quanbu = Utils.findRequiredViewAsType(source, R.id.quanbu, "field 'quanbu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldExchangeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeGoldTit = null;
    target.myGold = null;
    target.titOne = null;
    target.dhRecycler = null;
    target.titTwo = null;
    target.dhRecordRecycler = null;
    target.smartDh = null;
    target.quanbu = null;
  }
}
