/*
 * Connects a BeiBaoTalkKuangFragment to its layout. The constructor looks up three views by id
 * under the given root view and stores them in the fragment's fields. unbind() later clears those
 * fields and its own reference, and may run only once.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class BeiBaoTalkKuangFragment_ViewBinding implements Unbinder {
  private BeiBaoTalkKuangFragment target;

  @UiThread
  public BeiBaoTalkKuangFragment_ViewBinding(BeiBaoTalkKuangFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.beibao_recyc, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.beibao_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeiBaoTalkKuangFragment target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.noData = null;
  }
}
