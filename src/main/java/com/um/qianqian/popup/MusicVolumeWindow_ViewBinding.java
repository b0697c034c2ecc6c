/*
 * Binds the seek bar of a MusicVolumeWindow from its content view and clears it on unbind.
 */
package com.um.qianqian.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.um.qianqian.R;

public class MusicVolumeWindow_ViewBinding implements Unbinder {
  private MusicVolumeWindow target;

  @UiThread
  public MusicVolumeWindow_ViewBinding(MusicVolumeWindow target, View source) {
    this.target = target;

    // Throws if seek_bar is missing or is not a VerticalRangeSeekBar.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", VerticalRangeSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicVolumeWindow target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
  }
}
