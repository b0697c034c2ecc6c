/*
 * Binds RoomSearchFragment's rvRoomSearch list from its inflated view and throws if rv_room_search
 * is missing or is not a RecyclerView. unbind clears the field and throws if it is called a second
 * time.
 */
package com.um.qianqian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class RoomSearchFragment_ViewBinding implements Unbinder {
  private RoomSearchFragment target;

  @UiThread
  public RoomSearchFragment_ViewBinding(RoomSearchFragment target, View source) {
    this.target = target;

    target.rvRoomSearch = Utils.findRequiredViewAsType(source, R.id.rv_room_search, "field 'rvRoomSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSearchFragment target = this.target;
    // target is cleared before the field, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoomSearch = null;
  }
}
