/*
 * Binds the activity's RecyclerView field by finding rv_privacy_permission_setting in a given
 * view, which defaults to the window's decor view, and clears that field on unbind.
 */
package com.um.qianqian.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class PrivacyPermissionSettingsActivity_ViewBinding implements Unbinder {
  private PrivacyPermissionSettingsActivity target;

  @UiThread
  public PrivacyPermissionSettingsActivity_ViewBinding(PrivacyPermissionSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPermissionSettingsActivity_ViewBinding(PrivacyPermissionSettingsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RecyclerView.
    target.mRvSettings = Utils.findRequiredViewAsType(source, R.id.rv_privacy_permission_setting, "field 'mRvSettings'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPermissionSettingsActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSettings = null;
  }
}
