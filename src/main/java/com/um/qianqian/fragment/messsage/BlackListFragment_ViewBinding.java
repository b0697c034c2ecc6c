/*
 * Butter Knife binding that fills BlackListFragment's view fields from the inflated layout and
 * wires the close icon's click to onClickGoListener. The constructor looks up each id and fails if
 * a required view is missing or of the wrong type. unbind clears those fields and the listener,
 * and may run only once.
 */
package com.um.qianqian.fragment.messsage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class BlackListFragment_ViewBinding implements Unbinder {
  private BlackListFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewIvSearchClose;

  @UiThread
  public BlackListFragment_ViewBinding(final BlackListFragment target, View source) {
    this.target = target;

    View view;
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.heatTopicSmat = Utils.findRequiredViewAsType(source, R.id.heat_topic_smat, "field 'heatTopicSmat'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'mIvSearchClose' and method 'onClickGoListener'");
    target.mIvSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'mIvSearchClose'", ImageView.class);
    viewIvSearchClose = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmpty = null;
    target.heatTopicSmat = null;
    target.mEtSearch = null;
    target.mIvSearchClose = null;

    viewIvSearchClose.setOnClickListener(null);
    viewIvSearchClose = null;
  }
}
