/*
 * Binds views from a RecordAudioActivity layout into that activity's fields, sends clicks on five
 * views to its onClickListener method, and undoes both on unbind. The two-argument constructor
 * does every lookup up front, so each id must exist in the source hierarchy or construction fails.
 * The five clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after it clears the activity's fields.
 */
package com.um.qianqian.activity.mine;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.view.CircularProgressView;

public class RecordAudioActivity_ViewBinding implements Unbinder {
  private RecordAudioActivity target;

  private View llReRecordingView;

  private View llRecordOkView;

  private View ivRecordAudioBackView;

  private View ivRecordAudioChangeTextView;

  private View llView;

  @UiThread
  public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
    this.target = target;

    View view;
    target.mTvRecordAudioContent = Utils.findRequiredViewAsType(source, R.id.tv_record_audio_content, "field 'mTvRecordAudioContent'", TextView.class);
    target.mTvRecordTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_audio_tips, "field 'mTvRecordTipsTitle'", TextView.class);
    // The description names both the field and the method, so the error raised when the id is
    // missing says which bindings needed it.
    view = Utils.findRequiredView(source, R.id.ll_re_recording, "field 'mLlReRecordingParent' and method 'onClickListener'");
    target.mLlReRecordingParent = Utils.castView(view, R.id.ll_re_recording, "field 'mLlReRecordingParent'", LinearLayout.class);
    llReRecordingView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier debounced click has
    // finished posting. Rapid taps therefore reach onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_ok, "field 'mLlRecordOk' and method 'onClickListener'");
    target.mLlRecordOk = Utils.castView(view, R.id.ll_record_ok, "field 'mLlRecordOk'", LinearLayout.class);
    llRecordOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.soundTime = Utils.findRequiredViewAsType(source, R.id.tv_record_audio_time, "field 'soundTime'", Chronometer.class);
    target.mTvRecordAudioStatus = Utils.findRequiredViewAsType(source, R.id.tv_record_audio_status, "field 'mTvRecordAudioStatus'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_record_audio_status, "field 'mIvStatus'", ImageView.class);
    target.mRecordAudioProgressView = Utils.findRequiredViewAsType(source, R.id.record_audio_cpr, "field 'mRecordAudioProgressView'", CircularProgressView.class);
    // Back, change-text and the ll view only need a click handler, so no activity field is set.
    // The view is held here only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_record_audio_back, "method 'onClickListener'");
    ivRecordAudioBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_audio_change_text, "method 'onClickListener'");
    ivRecordAudioChangeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "method 'onClickListener'");
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAudioActivity target = this.target;
    // A second unbind fails here rather than nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mTvRecordAudioContent = null;
    target.mTvRecordTipsTitle = null;
    target.mLlReRecordingParent = null;
    target.mLlRecordOk = null;
    target.soundTime = null;
    target.mTvRecordAudioStatus = null;
    target.mIvStatus = null;
    target.mRecordAudioProgressView = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable after unbind.
    llReRecordingView.setOnClickListener(null);
    llReRecordingView = null;
    llRecordOkView.setOnClickListener(null);
    llRecordOkView = null;
    ivRecordAudioBackView.setOnClickListener(null);
    ivRecordAudioBackView = null;
    ivRecordAudioChangeTextView.setOnClickListener(null);
    ivRecordAudioChangeTextView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
