/*
 * Wires the eight help-screen rows of a HelpAndFanKuiActivity to its onClick method. The
 * constructor finds each row by id under the source view, keeps it in a field and installs a
 * debounced listener that forwards the clicked view. No activity fields are set. unbind may be
 * called only once; it detaches each listener and drops each stored row.
 */
package com.um.qianqian.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class HelpAndFanKuiActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private HelpAndFanKuiActivity target;

  /**
   * These row references exist only so that unbind can detach their listeners.
   */
  private View viewFeedback;

  private View viewYhxy;

  private View viewYsbh;

  private View viewGrxx;

  private View viewDsf;

  private View viewGrfj;

  private View viewLts;

  private View viewGrfw;

  @UiThread
  public HelpAndFanKuiActivity_ViewBinding(HelpAndFanKuiActivity target) {
    // Searches the whole window's view tree through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFanKuiActivity_ViewBinding(final HelpAndFanKuiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if this id is missing under source, and the
    // quoted text names the method in that message. These ids match the @OnClick list, so a layout
    // without one of these rows fails at bind time.
    view = Utils.findRequiredView(source, R.id.rlt_feedback, "method 'onClick'");
    viewFeedback = view;
    // Every row forwards its own view to the same onClick, which branches on the view's id. The
    // debouncing listener ignores a click that arrives while another bound click is still being
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_yhxy, "method 'onClick'");
    viewYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_ysbh, "method 'onClick'");
    viewYsbh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_grxx, "method 'onClick'");
    viewGrxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_dsf, "method 'onClick'");
    viewDsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_grfj, "method 'onClick'");
    viewGrfj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_lts, "method 'onClick'");
    viewLts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_grfw, "method 'onClick'");
    viewGrfw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFanKuiActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener releases the activity reference that its anonymous listener captured.
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewYhxy.setOnClickListener(null);
    viewYhxy = null;
    viewYsbh.setOnClickListener(null);
    viewYsbh = null;
    viewGrxx.setOnClickListener(null);
    viewGrxx = null;
    viewDsf.setOnClickListener(null);
    viewDsf = null;
    viewGrfj.setOnClickListener(null);
    viewGrfj = null;
    viewLts.setOnClickListener(null);
    viewLts = null;
    viewGrfw.setOnClickListener(null);
    viewGrfw = null;
  }
}
