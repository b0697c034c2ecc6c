/*
 * Connects HelpActivity to its layout: the constructor looks up each required view under a root
 * view, assigns it to the activity's fields and attaches click listeners that all forward to the
 * activity's single onClick method. The five clickable views are also kept in this object, so
 * unbind can later remove their listeners. Call unbind once when the views are no longer needed,
 * because a second call throws.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.view.ShapeTextView;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value is how unbind detects that it has
   * already been called.
   */
  private HelpActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners. The
   * activity's own fields will already have been cleared by then.
   */
  private View viewImage;

  private View viewBtnSubmit;

  private View viewQqfu;

  private View viewPhonefu;

  private View viewDingfu;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the lookup root, so any id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that quotes this description if the id is missing
    // or has the wrong type, so layout changes must keep every id listed here.
    target.etQuestionDes = Utils.findRequiredViewAsType(source, R.id.et_question_des, "field 'etQuestionDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewImage = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, then passes the clicked view to target.onClick, which tells the sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", ShapeTextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.qq = Utils.findRequiredViewAsType(source, R.id.qqmobile, "field 'qq'", TextView.class);
    target.guanfang = Utils.findRequiredViewAsType(source, R.id.guanfanmobile, "field 'guanfang'", TextView.class);
    target.guanfan = Utils.findRequiredViewAsType(source, R.id.guanfandy, "field 'guanfan'", TextView.class);
    target.One = Utils.findRequiredViewAsType(source, R.id.one, "field 'One'", TextView.class);
    target.Two = Utils.findRequiredViewAsType(source, R.id.two, "field 'Two'", TextView.class);
    target.Three = Utils.findRequiredViewAsType(source, R.id.three, "field 'Three'", TextView.class);
    target.qqImg = Utils.findRequiredViewAsType(source, R.id.iv_qqmobile, "field 'qqImg'", ImageView.class);
    target.guanImg = Utils.findRequiredViewAsType(source, R.id.iv_guanfanmobile, "field 'guanImg'", ImageView.class);
    target.fanImg = Utils.findRequiredViewAsType(source, R.id.iv_guanfandy, "field 'fanImg'", ImageView.class);
    // These three ids have no activity field and are bound only so that clicks on them reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.qqfu, "method 'onClick'");
    viewQqfu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phonefu, "method 'onClick'");
    viewPhonefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingfu, "method 'onClick'");
    viewDingfu = view;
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
    HelpActivity target = this.target;
    // Reading into a local and then nulling the field makes a second unbind fail fast rather than
    // clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuestionDes = null;
    target.image = null;
    target.numText = null;
    target.btnSubmit = null;
    target.qq = null;
    target.guanfang = null;
    target.guanfan = null;
    target.One = null;
    target.Two = null;
    target.Three = null;
    target.qqImg = null;
    target.guanImg = null;
    target.fanImg = null;

    // Removing each listener drops the anonymous class's reference to the activity, and nulling
    // the view releases the view itself.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewQqfu.setOnClickListener(null);
    viewQqfu = null;
    viewPhonefu.setOnClickListener(null);
    viewPhonefu = null;
    viewDingfu.setOnClickListener(null);
    viewDingfu = null;
  }
}
