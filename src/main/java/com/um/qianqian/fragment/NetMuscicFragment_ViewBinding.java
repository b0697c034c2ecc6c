/*
 * Binds NetMuscicFragment's four view fields to views found by id in the fragment's layout, and
 * nulls them on unbind. A missing or wrongly typed view makes findRequiredViewAsType throw.
 * Because unbind clears target, a second call throws IllegalStateException.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.view.ShapeTextView;

public class NetMuscicFragment_ViewBinding implements Unbinder {
  private NetMuscicFragment target;

  @UiThread
  public NetMuscicFragment_ViewBinding(NetMuscicFragment target, View source) {
    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", ShapeTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetMuscicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.recyclerView = null;
    target.btnOk = null;
    target.refreshLayout = null;
  }
}
