/*
 * Binds a VoiceAnswerActivity's view fields to their views in a layout tree and routes three
 * buttons' clicks to its onClick. The constructor looks up each view by id, fails at once if a
 * required view is missing or has the wrong type, and keeps the three clickable views. unbind
 * reverses this in one pass: it clears the target's fields and detaches the listeners, and it may
 * be called only once.
 */
package com.um.qianqian.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class VoiceAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to tell that it has already run.
   */
  private VoiceAnswerActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners
   * afterwards.
   */
  private View hangUpView;

  private View voiceView;

  private View answerView;

  @UiThread
  public VoiceAnswerActivity_ViewBinding(VoiceAnswerActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceAnswerActivity_ViewBinding(final VoiceAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
    // quoted field text is only used in that error message.
    target.callVocieBg = Utils.findRequiredViewAsType(source, R.id.call_vocie_bg, "field 'callVocieBg'", ImageView.class);
    target.callVoiceHead = Utils.findRequiredViewAsType(source, R.id.call_voice_head, "field 'callVoiceHead'", ImageView.class);
    target.callVocieLin = Utils.findRequiredViewAsType(source, R.id.call_vocie_lin, "field 'callVocieLin'", LinearLayout.class);
    target.answerVoiceOther = Utils.findRequiredViewAsType(source, R.id.answer_voice_other, "field 'answerVoiceOther'", ImageView.class);
    target.answerVoiceOtherName = Utils.findRequiredViewAsType(source, R.id.answer_voice_other_name, "field 'answerVoiceOtherName'", TextView.class);
    target.answerVoiceMine = Utils.findRequiredViewAsType(source, R.id.answer_voice_mine, "field 'answerVoiceMine'", ImageView.class);
    target.answerVoiceMineName = Utils.findRequiredViewAsType(source, R.id.answer_voice_mine_name, "field 'answerVoiceMineName'", TextView.class);
    target.answerVoiceLin = Utils.findRequiredViewAsType(source, R.id.answer_voice_lin, "field 'answerVoiceLin'", LinearLayout.class);
    // The clickable views are found once, cast into the target field, kept for unbind, and given a
    // listener. The order of these three steps does not matter.
    view = Utils.findRequiredView(source, R.id.hang_up, "field 'hangUp' and method 'onClick'");
    target.hangUp = Utils.castView(view, R.id.hang_up, "field 'hangUp'", ImageView.class);
    hangUpView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap on hang up reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'onClick'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer, "field 'answer' and method 'onClick'");
    target.answer = Utils.castView(view, R.id.answer, "field 'answer'", ImageView.class);
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.answerLin = Utils.findRequiredViewAsType(source, R.id.answer_lin, "field 'answerLin'", LinearLayout.class);
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    target.voiceGif = Utils.findRequiredViewAsType(source, R.id.voice_gif, "field 'voiceGif'", ImageView.class);
    target.voiceName = Utils.findRequiredViewAsType(source, R.id.voice_name, "field 'voiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceAnswerActivity target = this.target;
    // A second unbind fails here rather than touching listeners on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding views after unbinding.
    target.callVocieBg = null;
    target.callVoiceHead = null;
    target.callVocieLin = null;
    target.answerVoiceOther = null;
    target.answerVoiceOtherName = null;
    target.answerVoiceMine = null;
    target.answerVoiceMineName = null;
    target.answerVoiceLin = null;
    target.hangUp = null;
    target.voice = null;
    target.answer = null;
    target.answerLin = null;
    target.voiceTime = null;
    target.voiceGif = null;
    target.voiceName = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the target.
    hangUpView.setOnClickListener(null);
    hangUpView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    answerView.setOnClickListener(null);
    answerView = null;
  }
}
