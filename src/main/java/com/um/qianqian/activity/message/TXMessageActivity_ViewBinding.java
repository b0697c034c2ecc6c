/*
 * Binds TXMessageActivity's annotated view fields to views found under a source view and routes
 * clicks on four of them to the activity's onClick. The constructor looks up each id, failing if a
 * view is missing or of the wrong type. It keeps the four clickable views so unbind can later
 * remove their listeners and clear every field.
 */
package com.um.qianqian.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class TXMessageActivity_ViewBinding implements Unbinder {
  private TXMessageActivity target;

  private View rlBlackView;

  private View rlCloseFollowView;

  private View rlFollowView;

  private View liwu_btnView;

  @UiThread
  public TXMessageActivity_ViewBinding(TXMessageActivity target) {
    // The single-argument form searches the activity's decor view, so the whole window is the
    // lookup source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXMessageActivity_ViewBinding(final TXMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // the requested class; the string names the field in that message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.imgBarRight = Utils.findRequiredViewAsType(source, R.id.img_bar_right, "field 'imgBarRight'", ImageView.class);
    target.mConversationView = Utils.findRequiredViewAsType(source, R.id.conversation_view, "field 'mConversationView'", FrameLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    View view;
    // findRequiredView followed by castView makes the same checks but keeps the plain View, so the
    // listener can be attached and later removed.
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onClick'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it, so a rapid
    // double tap reaches onClick once. All four views share the activity's onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_follow, "field 'rlCloseFollow' and method 'onClick'");
    target.rlCloseFollow = Utils.castView(view, R.id.rl_close_follow, "field 'rlCloseFollow'", RelativeLayout.class);
    rlCloseFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollow' and method 'onClick'");
    target.rlFollow = Utils.castView(view, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    rlFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlIsFollow = Utils.findRequiredViewAsType(source, R.id.rl_is_follow, "field 'rlIsFollow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.liwu_btn, "field 'liwu_btn' and method 'onClick'");
    target.liwu_btn = Utils.castView(view, R.id.liwu_btn, "field 'liwu_btn'", ImageView.class);
    liwu_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPopup = Utils.findRequiredViewAsType(source, R.id.imgPopup, "field 'imgPopup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TXMessageActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.imgBarRight = null;
    target.mConversationView = null;
    target.tvFollow = null;
    target.rlBlack = null;
    target.rlCloseFollow = null;
    target.rlFollow = null;
    target.rlIsFollow = null;
    target.liwu_btn = null;
    target.imgPopup = null;

    // The listeners are removed so these views no longer hold the anonymous listeners, which refer
    // to target.
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
    rlCloseFollowView.setOnClickListener(null);
    rlCloseFollowView = null;
    rlFollowView.setOnClickListener(null);
    rlFollowView = null;
    liwu_btnView.setOnClickListener(null);
    liwu_btnView = null;
  }
}
