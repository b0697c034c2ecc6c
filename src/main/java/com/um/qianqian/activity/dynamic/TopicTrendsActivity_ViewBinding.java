/*
 * ButterKnife binder for the topic detail screen. It finds the tab layout, header texts, rounded
 * image, toolbar, pager, back button and background under the source view, and assigns them to the
 * activity's fields. It attaches debounced click handlers on back, all-topics and topic-image that
 * forward the clicked view to the activity's onClick. unbind clears every field and listener and
 * must be called once only.
 */
package com.um.qianqian.activity.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;

public class TopicTrendsActivity_ViewBinding implements Unbinder {
  private TopicTrendsActivity target;

  private View viewBack;

  private View viewTopAllTopic;

  private View viewTopicImage;

  @UiThread
  public TopicTrendsActivity_ViewBinding(TopicTrendsActivity target) {
    // Without a source view, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicTrendsActivity_ViewBinding(final TopicTrendsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.top_parent, "field 'tabLayout'", SlidingTabLayout.class);
    target.mTvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_subject, "field 'mTvTopicTitle'", TextView.class);
    target.mTvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'mTvDynamicNum'", TextView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_top_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mIvTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic_head, "field 'mIvTopic'", RoundedImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.topic_list_vp, "field 'mVpFragment'", ViewPager.class);
    // Back is both a field and a click target, so the view is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Each handler forwards the clicked view, so onClick can switch on its id. The debouncing
    // drops clicks while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    // These two views only carry click handlers and have no activity field. They are kept here so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.top_all_topic, "method 'onClick'");
    viewTopAllTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_image, "method 'onClick'");
    viewTopicImage = view;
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
    TopicTrendsActivity target = this.target;
    // A second unbind sees a null target and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mTvTopicTitle = null;
    target.mTvDynamicNum = null;
    target.mTvLikeNum = null;
    target.mIvTopic = null;
    target.mToolBar = null;
    target.mVpFragment = null;
    target.back = null;
    target.bg = null;

    // All three listeners are removed because each anonymous handler captured the activity;
    // dropping only the fields would leave the views holding it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTopAllTopic.setOnClickListener(null);
    viewTopAllTopic = null;
    viewTopicImage.setOnClickListener(null);
    viewTopicImage = null;
  }
}
