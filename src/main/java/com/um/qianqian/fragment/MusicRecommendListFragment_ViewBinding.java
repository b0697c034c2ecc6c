/*
 * Links the fragment's two RecyclerView fields to their views by id and clears them on unbind.
 * findRequiredViewAsType fails when a view is missing or has another type. unbind may run once per
 * binding, and a second call throws because target is already null.
 */
package com.um.qianqian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class MusicRecommendListFragment_ViewBinding implements Unbinder {
  private MusicRecommendListFragment target;

  @UiThread
  public MusicRecommendListFragment_ViewBinding(MusicRecommendListFragment target, View source) {
    this.target = target;

    target.mRvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_listen_to_music_like, "field 'mRvRecommendList'", RecyclerView.class);
    target.mRvMusicList = Utils.findRequiredViewAsType(source, R.id.rv_listen_to_music_classic_playlist, "field 'mRvMusicList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicRecommendListFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecommendList = null;
    target.mRvMusicList = null;
  }
}
