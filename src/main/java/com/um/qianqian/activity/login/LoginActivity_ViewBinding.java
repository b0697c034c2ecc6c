/*
 * Binds LoginActivity's layout views into twenty of its fields and sends clicks from fourteen
 * views to a single handler, target.onViewClicked. The constructor finds each view by id in the
 * source tree, casts it to the field's widget type, and keeps a private reference to every
 * clickable view. unbind first clears the activity's fields and then removes each stored listener.
 * A binding is therefore made once on the UI thread, after the layout exists, and can be unbound
 * only once.
 */
package com.um.qianqian.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them after those fields are nulled. Five of them (rl_qq, rl_wx, rl_click_agreement,
   * tv_login_by_mine_phone, login_help) have no activity field at all.
   */
  private View btnOkView;

  private View textForgetView;

  private View textRegisterView;

  private View img3View;

  private View xieyiView;

  private View textSendView;

  private View tvPrivacyView;

  private View ivPwdShowView;

  private View changeView;

  private View rlQqView;

  private View rlWxView;

  private View rlClickAgreementView;

  private View tvLoginByMinePhoneView;

  private View loginHelpView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view becomes the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description in its message if the id is missing
    // from the layout or the view has another type. A layout change therefore surfaces here at
    // startup, not later as a null field.
    target.edtLoginName = Utils.findRequiredViewAsType(source, R.id.edt_login_name, "field 'edtLoginName'", EditText.class);
    target.edtLoginPass = Utils.findRequiredViewAsType(source, R.id.edt_login_pass, "field 'edtLoginPass'", EditText.class);
    // The view is found once and then used in three ways: cast for the activity field, kept in
    // btnOkView for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Every listener forwards to the same onViewClicked with the clicked view, so the activity has
    // to tell the fourteen sources apart by view id. The debouncing base class suppresses rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textForget, "field 'textForget' and method 'onViewClicked'");
    target.textForget = Utils.castView(view, R.id.textForget, "field 'textForget'", TextView.class);
    textForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRegister, "field 'textRegister' and method 'onViewClicked'");
    target.textRegister = Utils.castView(view, R.id.textRegister, "field 'textRegister'", TextView.class);
    textRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The id here is yonghu, while the field is xieyiText and the stored view is xieyiView. When
    // tracing this binding back to the layout, search by the id, not by the field name.
    view = Utils.findRequiredView(source, R.id.yonghu, "field 'xieyiText' and method 'onViewClicked'");
    target.xieyiText = Utils.castView(view, R.id.yonghu, "field 'xieyiText'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.mLayoutOtherAgreement = Utils.findRequiredViewAsType(source, R.id.layout_other_agreement, "field 'mLayoutOtherAgreement'", LinearLayout.class);
    target.mTvYingyongbao = Utils.findRequiredViewAsType(source, R.id.tv_yingyongbao, "field 'mTvYingyongbao'", TextView.class);
    target.mLayoutYingyognbaoAgreement = Utils.findRequiredViewAsType(source, R.id.layout_yingyognbao_agreement, "field 'mLayoutYingyognbaoAgreement'", LinearLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textSend, "field 'textSend' and method 'onViewClicked'");
    target.textSend = Utils.castView(view, R.id.textSend, "field 'textSend'", TextView.class);
    textSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAgreement = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "field 'ivPwdShow' and method 'onViewClicked'");
    target.ivPwdShow = Utils.castView(view, R.id.iv_pwd_show, "field 'ivPwdShow'", ImageView.class);
    ivPwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onViewClicked'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", ImageView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views only get a listener and nothing is assigned on the activity, so the
    // activity can reach them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_agreement, "method 'onViewClicked'");
    rlClickAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_mine_phone, "method 'onViewClicked'");
    tvLoginByMinePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_help, "method 'onViewClicked'");
    loginHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's view fields
    // can still be nulled below.
    LoginActivity target = this.target;
    // A second unbind throws instead of running the cleanup twice on views whose references are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are cleared, so any activity code that touches a bound view after unbind
    // sees null.
    target.edtLoginName = null;
    target.edtLoginPass = null;
    target.btnOk = null;
    target.textForget = null;
    target.textRegister = null;
    target.img3 = null;
    target.toolbarTitle = null;
    target.xieyiText = null;
    target.toolbarBack = null;
    target.mLayoutOtherAgreement = null;
    target.mTvYingyongbao = null;
    target.mLayoutYingyognbaoAgreement = null;
    target.edtCode = null;
    target.textSend = null;
    target.rlCode = null;
    target.tvPrivacy = null;
    target.rlAgreement = null;
    target.rlPwd = null;
    target.ivPwdShow = null;
    target.change = null;

    // Each anonymous listener captures the final target parameter, so removing it stops a view
    // that outlives the activity from keeping the activity reachable. Nulling the stored view
    // afterwards drops this binding's own reference to it.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    textForgetView.setOnClickListener(null);
    textForgetView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
    img3View.setOnClickListener(null);
    img3View = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    textSendView.setOnClickListener(null);
    textSendView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    ivPwdShowView.setOnClickListener(null);
    ivPwdShowView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlClickAgreementView.setOnClickListener(null);
    rlClickAgreementView = null;
    tvLoginByMinePhoneView.setOnClickListener(null);
    tvLoginByMinePhoneView = null;
    loginHelpView.setOnClickListener(null);
    loginHelpView = null;
  }
}
