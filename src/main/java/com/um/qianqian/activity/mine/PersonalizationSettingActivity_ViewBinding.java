/*
 * Links PersonalizationSettingActivity's fields to the views in its layout and sends clicks on the
 * push status icon to onClickPush. unbind clears those fields and removes the listener, and it can
 * run only once.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class PersonalizationSettingActivity_ViewBinding implements Unbinder {
  private PersonalizationSettingActivity target;

  /**
   * Holds the clicked icon so unbind can remove its listener.
   */
  private View view2131297811;

  @UiThread
  public PersonalizationSettingActivity_ViewBinding(PersonalizationSettingActivity target) {
    // This constructor searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalizationSettingActivity_ViewBinding(final PersonalizationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.mRvPersonalizationSetting = Utils.findRequiredViewAsType(source, R.id.rv_personalization_setting, "field 'mRvPersonalizationSetting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_personalization_title_status, "field 'mIvSelectedPush' and method 'onClickPush'");
    target.mIvSelectedPush = Utils.castView(view, R.id.iv_personalization_title_status, "field 'mIvSelectedPush'", ImageView.class);
    view2131297811 = view;
    // DebouncingOnClickListener ignores taps that come too fast one after another, so rapid taps
    // cannot open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPush(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalizationSettingActivity target = this.target;
    // A second unbind throws, because the target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPersonalizationSetting = null;
    target.mIvSelectedPush = null;

    view2131297811.setOnClickListener(null);
    view2131297811 = null;
  }
}
