/*
 * Binds the views of a VideoBaseActivity layout to the activity's fields and wires four of them to
 * its onClick handler; unbind undoes all of it. The constructor looks up each view by id under a
 * source view and casts it to the declared widget type. It also keeps the four clickable views in
 * its own fields so unbind can clear their listeners later. unbind must be called at most once
 * after construction, and a second call throws.
 */
package com.um.qianqian.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class VideoBaseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private VideoBaseActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; the target's own
   * fields are nulled separately.
   */
  private View videoViewClickView;

  private View hangUpClickView;

  private View answerClickView;

  private View videoCameraClickView;

  @UiThread
  public VideoBaseActivity_ViewBinding(VideoBaseActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBaseActivity_ViewBinding(final VideoBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a FrameLayout; the
    // quoted string names the field in that error message.
    target.videoViewLarge = Utils.findRequiredViewAsType(source, R.id.video_view_large, "field 'videoViewLarge'", FrameLayout.class);
    View view;
    // A view that is both a field and a click source is looked up once and then cast, so the same
    // instance gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onClick'");
    target.videoView = Utils.castView(view, R.id.video_view, "field 'videoView'", FrameLayout.class);
    videoViewClickView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // handled, then forwards the clicked view so target.onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.callVideoHead = Utils.findRequiredViewAsType(source, R.id.call_video_head, "field 'callVideoHead'", ImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.callVocieLin = Utils.findRequiredViewAsType(source, R.id.call_vocie_lin, "field 'callVocieLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hang_up, "field 'hangUp' and method 'onClick'");
    target.hangUp = Utils.castView(view, R.id.hang_up, "field 'hangUp'", ImageView.class);
    hangUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer, "field 'answer' and method 'onClick'");
    target.answer = Utils.castView(view, R.id.answer, "field 'answer'", ImageView.class);
    answerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_camera, "field 'videoCamera' and method 'onClick'");
    target.videoCamera = Utils.castView(view, R.id.video_camera, "field 'videoCamera'", ImageView.class);
    videoCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.answerLin = Utils.findRequiredViewAsType(source, R.id.answer_lin, "field 'answerLin'", LinearLayout.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
    target.videoGif = Utils.findRequiredViewAsType(source, R.id.video_gif, "field 'videoGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBaseActivity target = this.target;
    // Guards against a double unbind: target is cleared before anything else, so a second call
    // finds null and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewLarge = null;
    target.videoView = null;
    target.callVideoHead = null;
    target.videoName = null;
    target.callVocieLin = null;
    target.hangUp = null;
    target.answer = null;
    target.videoCamera = null;
    target.answerLin = null;
    target.videoTime = null;
    target.videoGif = null;

    // Listeners are removed so these views stop holding anonymous classes that reference the
    // target activity.
    videoViewClickView.setOnClickListener(null);
    videoViewClickView = null;
    hangUpClickView.setOnClickListener(null);
    hangUpClickView = null;
    answerClickView.setOnClickListener(null);
    answerClickView = null;
    videoCameraClickView.setOnClickListener(null);
    videoCameraClickView = null;
  }
}
