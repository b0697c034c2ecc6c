package com.um.qianqian.activity.message;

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

import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

/**
 * Binds MessageSetActivity's view fields from its view tree and routes the clicks to its handlers.
 * unbind() reverses this and may run only once.
 */
public class MessageSetActivity_ViewBinding implements Unbinder {
  private MessageSetActivity target;

  private View rlBackView;

  private View rlBlackView;

  private View ivNoMessageView;

  private View rlReportView;

  private View rlDeleteHistoryView;

  @UiThread
  public MessageSetActivity_ViewBinding(MessageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSetActivity_ViewBinding(final MessageSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ciHeadNotice = Utils.findRequiredViewAsType(source, R.id.ci_head_notice, "field 'ciHeadNotice'", CircularImage.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvTitleNotice = Utils.findRequiredViewAsType(source, R.id.tv_title_notice, "field 'tvTitleNotice'", TextView.class);
    target.tvUseridNotice = Utils.findRequiredViewAsType(source, R.id.tv_userid_notice, "field 'tvUseridNotice'", TextView.class);
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_message_set_parent, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", LinearLayout.class);
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_message, "field 'ivNoMessage' and method 'onViewClicked'");
    target.ivNoMessage = Utils.castView(view, R.id.iv_no_message, "field 'ivNoMessage'", ImageView.class);
    ivNoMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoMessage = Utils.findRequiredViewAsType(source, R.id.rl_no_message, "field 'rlNoMessage'", LinearLayout.class);
    target.llSysNotice = Utils.findRequiredViewAsType(source, R.id.ll_sys_notice, "field 'llSysNotice'", LinearLayout.class);
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", LinearLayout.class);
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_history, "field 'rlDeleteHistory' and method 'onViewClicked'");
    target.rlDeleteHistory = Utils.castView(view, R.id.rl_delete_history, "field 'rlDeleteHistory'", LinearLayout.class);
    rlDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ciHeadNotice = null;
    target.ivSex = null;
    target.tvTitleNotice = null;
    target.tvUseridNotice = null;
    target.ivBlack = null;
    target.mContainer = null;
    target.rlBlack = null;
    target.ivNoMessage = null;
    target.rlNoMessage = null;
    target.llSysNotice = null;
    target.rlRemove = null;
    target.rlReport = null;
    target.rlDeleteHistory = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
    ivNoMessageView.setOnClickListener(null);
    ivNoMessageView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlDeleteHistoryView.setOnClickListener(null);
    rlDeleteHistoryView = null;
  }
}
