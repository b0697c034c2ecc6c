/*
 * Binds the message screen's views into MessageFragment fields by resource id, and clears them
 * again in unbind. The constructor looks up each required view in the source view and casts it to
 * the field's type. Two relative layouts, the mail-list row and the search row, also get debounced
 * click listeners, and both forward to the fragment's onViewClicked. Those two views are also kept
 * in this object so unbind can remove their listeners. Construction comes first, and unbind works
 * only once; a second call finds no target and throws.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.view.itemremoverecycleveiew.ItemRemoveRecyclerView;

/**
 * Message fragment ViewBinding类，使用ButterKnife进行视图绑定
 * 负责管理消息Fragment相关的视图组件，包括头像、标题、列表等
 */
public class MessageFragment_ViewBinding implements Unbinder {
  /** 绑定的Fragment目标对象 */
  private MessageFragment target;

  /** 设置了点击监听的视图 */
  private View mailListView;
  /**
   * Held so unbind can remove the search row's click listener, because the fragment's own field is
   * nulled before that step.
   */
  private View searchView;

  /**
   * 构造方法，进行视图绑定
   * @param target 绑定的Fragment目标对象
   * @param source 源视图
   */
  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    // Stored so unbind can reach the fragment later; a null here marks the bindings as cleared.
    this.target = target;

    // Reused for the two clickable rows: each is first found as a plain View so the listener can
    // be attached, then cast for the fragment field.
    View view;
    // If the id is missing from the layout or the view has another type, findRequiredViewAsType
    // fails with the quoted field description, so every id below must exist in the inflated
    // layout.
    target.ciHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'ciHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llSysNotice = Utils.findRequiredViewAsType(source, R.id.ll_sys_notice, "field 'llSysNotice'", LinearLayout.class);
    target.llActivityNotice = Utils.findRequiredViewAsType(source, R.id.ll_activity_notice, "field 'llActivityNotice'", LinearLayout.class);
    // The description names both the field and the click method, so a missing view reports both
    // uses in the error.
    view = Utils.findRequiredView(source, R.id.rl_mail_list, "field 'rlMailList' and method 'onViewClicked'");
    target.rlMailList = Utils.castView(view, R.id.rl_mail_list, "field 'rlMailList'", RelativeLayout.class);
    mailListView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a burst of taps
    // reaches onViewClicked once instead of repeating it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both rows call the same fragment method with the clicked view, so anything that tells
        // them apart has to come from that view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ciActivityHead = Utils.findRequiredViewAsType(source, R.id.ci_activity_head, "field 'ciActivityHead'", ImageView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tvActivityContent'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.ciHeadNotice = Utils.findRequiredViewAsType(source, R.id.ci_head_notice, "field 'ciHeadNotice'", ImageView.class);
    target.tvTitleNotice = Utils.findRequiredViewAsType(source, R.id.tv_title_notice, "field 'tvTitleNotice'", TextView.class);
    target.tvUseridNotice = Utils.findRequiredViewAsType(source, R.id.tv_userid_notice, "field 'tvUseridNotice'", TextView.class);
    target.textTimeNotic = Utils.findRequiredViewAsType(source, R.id.textTime_notic, "field 'textTimeNotic'", TextView.class);
    target.textNumNotic = Utils.findRequiredViewAsType(source, R.id.textNum_notic, "field 'textNumNotic'", TextView.class);
    target.llRightNotic = Utils.findRequiredViewAsType(source, R.id.llRight_notic, "field 'llRightNotic'", LinearLayout.class);
    target.tv1Count = Utils.findRequiredViewAsType(source, R.id.tv_1_count, "field 'tv1Count'", TextView.class);
    target.rl1Count = Utils.findRequiredViewAsType(source, R.id.rl_1_count, "field 'rl1Count'", RelativeLayout.class);
    target.tv2Count = Utils.findRequiredViewAsType(source, R.id.tv_2_count, "field 'tv2Count'", TextView.class);
    target.rl2Count = Utils.findRequiredViewAsType(source, R.id.rl_2_count, "field 'rl2Count'", RelativeLayout.class);
    target.tv3Count = Utils.findRequiredViewAsType(source, R.id.tv_3_count, "field 'tv3Count'", TextView.class);
    target.rl3Count = Utils.findRequiredViewAsType(source, R.id.rl_3_count, "field 'rl3Count'", RelativeLayout.class);
    target.rvItemConversation = Utils.findRequiredViewAsType(source, R.id.rv_item_conversation, "field 'rvItemConversation'", ItemRemoveRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard above trips on a repeat
    // call even if a later step throws.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so those views can
    // be collected after the view is destroyed.
    target.ciHead = null;
    target.tvTitle = null;
    target.tvUserid = null;
    target.textTime = null;
    target.llTop = null;
    target.llSysNotice = null;
    target.llActivityNotice = null;
    target.rlMailList = null;
    target.rlSearch = null;
    target.ciActivityHead = null;
    target.tvActivityTitle = null;
    target.tvActivityContent = null;
    target.tvActivityTime = null;
    target.ciHeadNotice = null;
    target.tvTitleNotice = null;
    target.tvUseridNotice = null;
    target.textTimeNotic = null;
    target.textNumNotic = null;
    target.llRightNotic = null;
    target.tv1Count = null;
    target.rl1Count = null;
    target.tv2Count = null;
    target.rl2Count = null;
    target.tv3Count = null;
    target.rl3Count = null;
    target.rvItemConversation = null;
    target.smartRefreshLayout = null;

    // The listeners capture the fragment, so they are removed from the kept views; otherwise a
    // click after unbind would still reach onViewClicked.
    mailListView.setOnClickListener(null);
    mailListView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
