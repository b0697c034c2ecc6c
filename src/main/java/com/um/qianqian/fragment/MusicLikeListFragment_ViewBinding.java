/*
 * Butter Knife view binding for MusicLikeListFragment. It assigns the RecyclerView and the count
 * TextView to the fragment's fields and wires the ll_classic_music view to onClickMusicLike.
 * unbind clears the fields and removes that click listener.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class MusicLikeListFragment_ViewBinding implements Unbinder {
  private MusicLikeListFragment target;

  private View viewClassicMusic;

  @UiThread
  public MusicLikeListFragment_ViewBinding(final MusicLikeListFragment target, View source) {
    this.target = target;

    View view;
    target.mRvLikeMusic = Utils.findRequiredViewAsType(source, R.id.rv_listen_to_music_like, "field 'mRvLikeMusic'", RecyclerView.class);
    target.mTvPlayTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_item_classic_music_name, "field 'mTvPlayTotalCount'", TextView.class);
    // findRequiredView throws if the layout has no ll_classic_music. The view is kept in a field
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_classic_music, "method 'onClickMusicLike'");
    viewClassicMusic = view;
    // DebouncingOnClickListener drops rapid repeat taps, so play-all is not started twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMusicLike(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicLikeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikeMusic = null;
    target.mTvPlayTotalCount = null;

    // Removing the listener stops the view from calling into the fragment after the bindings are
    // cleared.
    viewClassicMusic.setOnClickListener(null);
    viewClassicMusic = null;
  }
}
