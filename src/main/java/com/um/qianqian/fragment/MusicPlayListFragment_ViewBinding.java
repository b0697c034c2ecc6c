/*
 * Butter Knife view binding that assigns the RecyclerView with ID rv_listen_to_music_like to the
 * fragment's field and clears it in unbind.
 */
package com.um.qianqian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class MusicPlayListFragment_ViewBinding implements Unbinder {
  private MusicPlayListFragment target;

  @UiThread
  public MusicPlayListFragment_ViewBinding(MusicPlayListFragment target, View source) {
    this.target = target;

    target.mRvLikeMusic = Utils.findRequiredViewAsType(source, R.id.rv_listen_to_music_like, "field 'mRvLikeMusic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicPlayListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikeMusic = null;
  }
}
