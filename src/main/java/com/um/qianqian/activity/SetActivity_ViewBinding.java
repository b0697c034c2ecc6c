/*
 * Binds SetActivity's layout views to its fields and sends clicks on eleven views to its single
 * onClick method. The constructor looks up each view under the source view and fails with the
 * given description when a required view is missing or has the wrong type. It keeps each clickable
 * view in its own field and attaches a debouncing listener that forwards the click to
 * target.onClick. unbind undoes this once: it nulls the activity's view fields, removes each
 * listener and drops the kept views, and a second call throws.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private SetActivity target;

  /**
   * Each of these fields keeps one clickable view only so unbind can remove its listener later.
   */
  private View view2131298360;

  private View view2131296497;

  private View view2131298752;

  private View view2131297009;

  private View view2131299430;

  private View view2131300591;

  private View view2131299396;

  private View view2131300597;

  private View view2131296626;

  private View view2131297302;

  private View view2131298771;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds views after the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not a RelativeLayout, so a layout change fails fast at bind time instead of
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.modify_pwd, "field 'modifyPwd' and method 'onClick'");
    target.modifyPwd = Utils.castView(view, R.id.modify_pwd, "field 'modifyPwd'", RelativeLayout.class);
    view2131298360 = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables, so a quick
    // double tap does not start two screens or open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist, "field 'blacklist' and method 'onClick'");
    target.blacklist = Utils.castView(view, R.id.blacklist, "field 'blacklist'", RelativeLayout.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onClick'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", RelativeLayout.class);
    view2131298752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eliminate, "field 'eliminate' and method 'onClick'");
    target.eliminate = Utils.castView(view, R.id.eliminate, "field 'eliminate'", RelativeLayout.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "field 'signOut' and method 'onClick'");
    target.signOut = Utils.castView(view, R.id.sign_out, "field 'signOut'", LinearLayout.class);
    view2131299430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clearHuancun and shezhi are bound without listeners; shezhi serves only as the anchor for
    // the confirm popups.
    target.clearHuancun = Utils.findRequiredViewAsType(source, R.id.clear_huancun, "field 'clearHuancun'", TextView.class);
    target.shezhi = Utils.findRequiredViewAsType(source, R.id.shezhi, "field 'shezhi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhbd, "field 'zhbd' and method 'onClick'");
    target.zhbd = Utils.castView(view, R.id.zhbd, "field 'zhbd'", RelativeLayout.class);
    view2131300591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfbd, "field 'sfbd' and method 'onClick'");
    target.sfbd = Utils.castView(view, R.id.sfbd, "field 'sfbd'", RelativeLayout.class);
    view2131299396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhzx, "field 'zhzx' and method 'onClick'");
    target.zhzx = Utils.castView(view, R.id.zhzx, "field 'zhzx'", RelativeLayout.class);
    view2131300597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bz, "field 'bz' and method 'onClick'");
    target.bz = Utils.castView(view, R.id.bz, "field 'bz'", RelativeLayout.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gywm, "field 'gywm' and method 'onClick'");
    target.gywm = Utils.castView(view, R.id.gywm, "field 'gywm'", RelativeLayout.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.cardIdStatus = Utils.findRequiredViewAsType(source, R.id.card_id_status, "field 'cardIdStatus'", TextView.class);
    target.mTvQsnm = Utils.findRequiredViewAsType(source, R.id.tv_qsnmo_status, "field 'mTvQsnm'", TextView.class);
    // qsnms is only clickable: it is found and kept for its listener but assigned to no activity
    // field.
    view = Utils.findRequiredView(source, R.id.qsnms, "method 'onClick'");
    view2131298771 = view;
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
    SetActivity target = this.target;
    // A second unbind finds target null and throws rather than failing on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops them from holding views after unbind; using any of
    // them afterwards gives null.
    target.modifyPwd = null;
    target.blacklist = null;
    target.protocol = null;
    target.eliminate = null;
    target.signOut = null;
    target.clearHuancun = null;
    target.shezhi = null;
    target.zhbd = null;
    target.sfbd = null;
    target.zhzx = null;
    target.bz = null;
    target.gywm = null;
    target.mobile = null;
    target.cardIdStatus = null;
    target.mTvQsnm = null;

    // Listeners are removed before the kept references are dropped, so the views no longer point
    // back to the activity through target.
    view2131298360.setOnClickListener(null);
    view2131298360 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131298752.setOnClickListener(null);
    view2131298752 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131299430.setOnClickListener(null);
    view2131299430 = null;
    view2131300591.setOnClickListener(null);
    view2131300591 = null;
    view2131299396.setOnClickListener(null);
    view2131299396 = null;
    view2131300597.setOnClickListener(null);
    view2131300597 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131298771.setOnClickListener(null);
    view2131298771 = null;
  }
}
