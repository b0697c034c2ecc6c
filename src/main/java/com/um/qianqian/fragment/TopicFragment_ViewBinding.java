/*
 * Binds TopicFragment's RecyclerView, SmartRefreshLayout and ImageView by id, throwing if any of
 * them is missing or has the wrong type. unbind nulls all three once and throws on a second call.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field smart is bound to the id srl_show_more; the names differ between code and layout.
    target.smart = Utils.findRequiredViewAsType(source, R.id.srl_show_more, "field 'smart'", SmartRefreshLayout.class);
    target.topicImage1 = Utils.findRequiredViewAsType(source, R.id.topic_image1, "field 'topicImage1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smart = null;
    target.topicImage1 = null;
  }
}
