/*
 * Looks up the list, scroll container and empty-state view of a CollectionFragment by resource id
 * and assigns them to its fields; unbind nulls the same three fields. The stored fragment
 * reference is cleared on the first unbind, so any later call throws.
 * CollectionFragment.createView also binds these fields itself.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    target.myList1 = Utils.findRequiredViewAsType(source, R.id.myList1, "field 'myList1'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myList1 = null;
    target.scrollView = null;
    target.noData = null;
  }
}
