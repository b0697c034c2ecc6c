/*
 * Looks up five views of a HeatTopicActivity by resource id and assigns them to the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument form accepts any root view.
 */
package com.um.qianqian.activity.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class HeatTopicActivity_ViewBinding implements Unbinder {
  private HeatTopicActivity target;

  @UiThread
  public HeatTopicActivity_ViewBinding(HeatTopicActivity target) {
    // Searching the decor view requires the activity's layout to be set already, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeatTopicActivity_ViewBinding(HeatTopicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.heatTopicRecyc = Utils.findRequiredViewAsType(source, R.id.heat_topic_recyc, "field 'heatTopicRecyc'", RecyclerView.class);
    target.heatTopicSmat = Utils.findRequiredViewAsType(source, R.id.heat_topic_smat, "field 'heatTopicSmat'", SmartRefreshLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeatTopicActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heatTopicRecyc = null;
    target.heatTopicSmat = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noData = null;
  }
}
