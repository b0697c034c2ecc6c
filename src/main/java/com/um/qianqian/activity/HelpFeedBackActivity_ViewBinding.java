/*
 * Wires a HelpFeedBackActivity's views to its fields and sends clicks from five views to its
 * onClick method. The constructor finds each required view by id under the source view and fills
 * five fields. It also keeps its own reference to each clickable view so their listeners can be
 * taken off later. unbind undoes this exactly once, clearing the activity's fields and then the
 * listeners.
 */
package com.um.qianqian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class HelpFeedBackActivity_ViewBinding implements Unbinder {
  private HelpFeedBackActivity target;

  private View submitView;

  private View imageView;

  private View qqFuView;

  private View phoneFuView;

  private View dingFuView;

  @UiThread
  public HelpFeedBackActivity_ViewBinding(HelpFeedBackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFeedBackActivity_ViewBinding(final HelpFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etQuestionDes = Utils.findRequiredViewAsType(source, R.id.et_question_des, "field 'etQuestionDes'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.mTvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'mTvCustomService'", TextView.class);
    // The submit view needs both a field and a listener, so it is found once as a View and then
    // cast, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_help_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_help_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // All five listeners pass the clicked view to the same onClick, so onClick has to tell them
    // apart by id. The debouncing base drops a click that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four clickable views have no field in the activity; only the references kept here let
    // unbind reach them.
    view = Utils.findRequiredView(source, R.id.image, "method 'onClick'");
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqfu, "method 'onClick'");
    qqFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phonefu, "method 'onClick'");
    phoneFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingfu, "method 'onClick'");
    dingFuView = view;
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
    HelpFeedBackActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuestionDes = null;
    target.rvList = null;
    target.txtDesc = null;
    target.mTvCustomService = null;
    target.mTvSubmit = null;

    // Removing each listener stops the view from holding an anonymous class that refers to the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    qqFuView.setOnClickListener(null);
    qqFuView = null;
    phoneFuView.setOnClickListener(null);
    phoneFuView = null;
    dingFuView.setOnClickListener(null);
    dingFuView = null;
  }
}
