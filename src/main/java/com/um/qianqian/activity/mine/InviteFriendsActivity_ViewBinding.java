/*
 * Connects InviteFriendsActivity's annotated view fields and click handler to views found under a
 * root view, and releases them in unbind. The constructor looks up each id, failing when a
 * required view is missing, and casts it to the field's type. For txt_copy, img_back and
 * txt_invite it also installs a debouncing listener that forwards to target.onClick, keeping those
 * three views so unbind can detach the listeners. unbind can succeed only once per binding.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View view7f090fad;

  private View view7f0904d3;

  private View view7f090fbd;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not found under the root; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.txt_copy, "field 'txtCopy' and method 'onClick'");
    target.txtCopy = Utils.castView(view, R.id.txt_copy, "field 'txtCopy'", TextView.class);
    view7f090fad = view;
    // The debouncing listener filters rapid repeated clicks before passing the view on to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtInviteCode = Utils.findRequiredViewAsType(source, R.id.txt_yqm, "field 'txtInviteCode'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvInviteList = Utils.findRequiredViewAsType(source, R.id.rv_invite_list, "field 'mRvInviteList'", RecyclerView.class);
    target.mRltNotData = Utils.findRequiredViewAsType(source, R.id.rlt_not_data, "field 'mRltNotData'", RelativeLayout.class);
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.img_yqhy_bg, "field 'mIvTopBg'", ImageView.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nsl_invite_friends, "field 'mNestScrollView'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.img_back, "field 'mIvTitleBack'", ImageView.class);
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the activity, only the click method, so the reference is kept here
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.txt_invite, "method 'onClick'");
    view7f090fbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail with this exception
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCopy = null;
    target.txtInviteCode = null;
    target.mSmartRefreshLayout = null;
    target.mRvInviteList = null;
    target.mRltNotData = null;
    target.mIvTopBg = null;
    target.mNestScrollView = null;
    target.mTvTitle = null;
    target.mIvTitleBack = null;

    // Removing the listeners drops the views' references to the activity through these forwarding
    // listeners.
    view7f090fad.setOnClickListener(null);
    view7f090fad = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
    view7f090fbd.setOnClickListener(null);
    view7f090fbd = null;
  }
}
