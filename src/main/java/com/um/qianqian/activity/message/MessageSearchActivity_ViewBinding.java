package com.um.qianqian.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

/**
 * Binds MessageSearchActivity's view fields from its view tree and routes the clicks to its handlers.
 * unbind() reverses this and may run only once.
 */
public class MessageSearchActivity_ViewBinding implements Unbinder {
  private MessageSearchActivity target;

  private View ivSearchCloseView;

  private View rlCancelView;

  private View rlMessageSearchStartView;

  @UiThread
  public MessageSearchActivity_ViewBinding(MessageSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSearchActivity_ViewBinding(final MessageSearchActivity target, View source) {
    this.target = target;

    View view;
    target.ivSearchLow = Utils.findRequiredViewAsType(source, R.id.iv_search_low, "field 'ivSearchLow'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onViewClicked'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    ivSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvSearch = Utils.findRequiredViewAsType(source, R.id.rlv_search, "field 'rlvSearch'", RelativeLayout.class);
    target.mRvMessageSearch = Utils.findRequiredViewAsType(source, R.id.rv_message_search, "field 'mRvMessageSearch'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_message_search, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_message_search_start, "field 'rlMessageSearchStart' and method 'onViewClicked'");
    target.rlMessageSearchStart = Utils.castView(view, R.id.rl_message_search_start, "field 'rlMessageSearchStart'", RelativeLayout.class);
    rlMessageSearchStartView = view;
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
    MessageSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchLow = null;
    target.etSearch = null;
    target.ivSearchClose = null;
    target.rlCancel = null;
    target.rlvSearch = null;
    target.mRvMessageSearch = null;
    target.mRefresh = null;
    target.rlMessageSearchStart = null;

    ivSearchCloseView.setOnClickListener(null);
    ivSearchCloseView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlMessageSearchStartView.setOnClickListener(null);
    rlMessageSearchStartView = null;
  }
}
