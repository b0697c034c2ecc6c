/*
 * Looks up six views of the activity's layout, stores them in its fields, and nulls those fields
 * again on unbind, through ButterKnife's Unbinder. The one-argument constructor searches under the
 * window's decor view, and unbind may run only once per binding.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomRankActivity_ViewBinding implements Unbinder {
  private RoomRankActivity target;

  @UiThread
  public RoomRankActivity_ViewBinding(RoomRankActivity target) {
    // The views are found only if the content view is already set; otherwise the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomRankActivity_ViewBinding(RoomRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted text
    // names the field in that error.
    target.roomRankBj = Utils.findRequiredViewAsType(source, R.id.room_rank_bj, "field 'roomRankBj'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.roomRankTit = Utils.findRequiredViewAsType(source, R.id.room_rank_tit, "field 'roomRankTit'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.shuoMing = Utils.findRequiredViewAsType(source, R.id.shuo_ming, "field 'shuoMing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRankActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomRankBj = null;
    target.imgBack = null;
    target.tabLayout = null;
    target.roomRankTit = null;
    target.viewPager = null;
    target.shuoMing = null;
  }
}
