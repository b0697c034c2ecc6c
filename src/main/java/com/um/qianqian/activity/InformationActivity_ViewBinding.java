/*
 * Connects eighteen views in an InformationActivity's layout to its fields and sends clicks from
 * eight of them to its onClick method. The constructor finds each view by id under the source view
 * and fails if one is missing or of the wrong type. For the eight clickable views it also keeps a
 * private reference so unbind can take their listeners off later. unbind may run only once: it
 * clears the activity's fields first, then detaches and forgets each listener.
 */
package com.um.qianqian.activity;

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

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private InformationActivity target;

  /**
   * This and the seven View fields below hold the clickable views apart from the activity's
   * fields, because unbind nulls those fields before it removes the listeners.
   */
  private View rlBackView;

  private View ivHeadView;

  private View rlManView;

  private View rlWomanView;

  private View llChangeNameView;

  private View btnOkView;

  private View rlBirthdayView;

  private View rlInventionView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View, cast for the activity's field and kept
    // here. The same object gets the listener, so the field and the click source are one view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All eight listeners call the same onClick with the clicked view, so onClick must tell them
    // apart by id. The debouncing base drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept by this class.
    target.ivIsManSelect = Utils.findRequiredViewAsType(source, R.id.iv_is_man_select, "field 'ivIsManSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_man, "field 'rlMan' and method 'onClick'");
    target.rlMan = Utils.castView(view, R.id.rl_man, "field 'rlMan'", RelativeLayout.class);
    rlManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIsWomanSelect = Utils.findRequiredViewAsType(source, R.id.iv_is_woman_select, "field 'ivIsWomanSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_woman, "field 'rlWoman' and method 'onClick'");
    target.rlWoman = Utils.castView(view, R.id.rl_woman, "field 'rlWoman'", RelativeLayout.class);
    rlWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtLoginName = Utils.findRequiredViewAsType(source, R.id.edt_login_name, "field 'edtLoginName'", EditText.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_name, "field 'llChangeName' and method 'onClick'");
    target.llChangeName = Utils.castView(view, R.id.ll_change_name, "field 'llChangeName'", LinearLayout.class);
    llChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlInventionCode = Utils.findRequiredViewAsType(source, R.id.rl_invention_code, "field 'rlInventionCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invention, "field 'rlInvention' and method 'onClick'");
    target.rlInvention = Utils.castView(view, R.id.rl_invention, "field 'rlInvention'", LinearLayout.class);
    rlInventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last lookups only fill fields. A missing id here still aborts the binding, leaving the
    // earlier fields set and their listeners attached.
    target.ivInvention = Utils.findRequiredViewAsType(source, R.id.iv_invention, "field 'ivInvention'", ImageView.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", TextView.class);
    target.etInventionCode = Utils.findRequiredViewAsType(source, R.id.et_invention_code, "field 'etInventionCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // Throws on a second call because the first sets target to null; the local copy lets the rest
    // of the method still clear the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after it is unbound.
    target.rlBack = null;
    target.ivHead = null;
    target.ivIsManSelect = null;
    target.rlMan = null;
    target.ivIsWomanSelect = null;
    target.rlWoman = null;
    target.edtLoginName = null;
    target.tvChange = null;
    target.llChangeName = null;
    target.rlInventionCode = null;
    target.btnOk = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.rlBirthday = null;
    target.rlInvention = null;
    target.ivInvention = null;
    target.etBirthday = null;
    target.etInventionCode = null;

    // Taking each listener off detaches an anonymous class that refers to the activity; the stored
    // reference is then dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlManView.setOnClickListener(null);
    rlManView = null;
    rlWomanView.setOnClickListener(null);
    rlWomanView = null;
    llChangeNameView.setOnClickListener(null);
    llChangeNameView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlInventionView.setOnClickListener(null);
    rlInventionView = null;
  }
}
