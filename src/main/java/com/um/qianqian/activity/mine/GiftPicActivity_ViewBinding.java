/*
 * Looks up GiftPicActivity's views inside a source view, stores them in the activity's fields, and
 * routes back-button clicks to onClick. The one-argument constructor searches the activity's
 * window decor view. unbind clears every field and the click listener, and it can succeed only
 * once.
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

public class GiftPicActivity_ViewBinding implements Unbinder {
  private GiftPicActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view7f0904d3;

  @UiThread
  public GiftPicActivity_ViewBinding(GiftPicActivity target) {
    // Uses the decor view as the root, so all ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPicActivity_ViewBinding(final GiftPicActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name when the id is missing from the layout or the view has a
    // different type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", ImageView.class);
    target.mTxtNick = Utils.findRequiredViewAsType(source, R.id.txt_nick, "field 'mTxtNick'", TextView.class);
    target.mTxtCollectedNum = Utils.findRequiredViewAsType(source, R.id.txt_collected_num, "field 'mTxtCollectedNum'", TextView.class);
    target.mTxtCollectedTotal = Utils.findRequiredViewAsType(source, R.id.txt_collected_total, "field 'mTxtCollectedTotal'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvGiftWallList = Utils.findRequiredViewAsType(source, R.id.rv_gift_wall_list, "field 'mRvGiftWallList'", RecyclerView.class);
    target.mLytCollected = Utils.findRequiredViewAsType(source, R.id.lyt_collected, "field 'mLytCollected'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0904d3 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the IllegalStateException above.
    this.target = null;

    target.txtTitle = null;
    target.mCiHead = null;
    target.mTxtNick = null;
    target.mTxtCollectedNum = null;
    target.mTxtCollectedTotal = null;
    target.mSmartRefreshLayout = null;
    target.mRvGiftWallList = null;
    target.mLytCollected = null;

    // Detaching the listener drops its reference to the activity.
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
  }
}
