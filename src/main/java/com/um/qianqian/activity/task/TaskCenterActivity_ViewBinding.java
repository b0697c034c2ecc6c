/*
 * Looks up the activity's five views by id and assigns them to its fields; findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind sets the same fields back to null.
 */
package com.um.qianqian.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    target.signInRecyc = Utils.findRequiredViewAsType(source, R.id.sign_in_recyc, "field 'signInRecyc'", RecyclerView.class);
    target.signinBtn = Utils.findRequiredViewAsType(source, R.id.signin_btn, "field 'signinBtn'", TextView.class);
    target.newRecyc = Utils.findRequiredViewAsType(source, R.id.new_recyc, "field 'newRecyc'", RecyclerView.class);
    target.dayRecyc = Utils.findRequiredViewAsType(source, R.id.day_recyc, "field 'dayRecyc'", RecyclerView.class);
    target.newCard = Utils.findRequiredViewAsType(source, R.id.new_card, "field 'newCard'", CardView.class);
  }

  /**
   * Clears target first, so a second unbind call throws IllegalStateException instead of running
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInRecyc = null;
    target.signinBtn = null;
    target.newRecyc = null;
    target.dayRecyc = null;
    target.newCard = null;
  }
}
