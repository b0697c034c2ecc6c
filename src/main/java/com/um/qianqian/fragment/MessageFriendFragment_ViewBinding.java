/*
 * Binds the five views of MessageFriendFragment by id in the constructor and nulls them again in
 * unbind, which may run only once per binding. The recyclerview, smart and three no-data ids must
 * exist in the inflated layout with matching types, or the lookup fails with the quoted field
 * description.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * MessageFriendFragment的ViewBinding类
 * 使用ButterKnife绑定Fragment的UI组件
 * 简化视图绑定操作，减少手动findViewById的代码
 */
public class MessageFriendFragment_ViewBinding implements Unbinder {
  /** 绑定的Fragment实例 */
  private MessageFriendFragment target;

  /**
   * 构造方法
   * 初始化所有UI组件的绑定
   * @param target 要绑定的Fragment实例
   * @param source 视图源对象
   */
  @UiThread
  public MessageFriendFragment_ViewBinding(MessageFriendFragment target, View source) {
    // Kept so unbind can reach the fragment later; a null afterwards marks the binding as cleared.
    this.target = target;

    // 绑定RecyclerView
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeRecyclerView.class);
    // 绑定SmartRefreshLayout（下拉刷新和上拉加载）
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    // 绑定无数据时的图片
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    // 绑定无数据时的文本
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    // 绑定无数据时的布局
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  /**
   * 解除绑定方法
   * 清理所有视图引用，防止内存泄漏
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageFriendFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // 清理所有视图引用
    target.recyclerview = null;
    // Dropping these references lets the old view tree be collected once the fragment's view is
    // destroyed.
    target.refreshLayout = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noData = null;
  }
}
