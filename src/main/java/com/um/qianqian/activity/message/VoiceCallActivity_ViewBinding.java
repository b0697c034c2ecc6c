/*
 * Binds the views of a voice-call screen into fields of a VoiceCallActivity, sends clicks on the
 * hang-up and voice views to its onClick method, and undoes both in unbind. The one-argument
 * constructor searches under the activity window's decor view, while the two-argument one does
 * every lookup against the root it is given. The two clickable views are kept in fields so unbind
 * can detach their listeners. unbind may run only once, because a second call finds the target
 * cleared and throws.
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

public class VoiceCallActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private VoiceCallActivity target;
    /**
     * Hang-up view, held so unbind can remove its click listener later.
     */
    private View view7f09041a;
    private View view7f091090;

    @UiThread
    public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
        // The decor view is the search root, so each id must exist somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.callVocieBg = Utils.findRequiredViewAsType(source, R.id.call_vocie_bg, "field 'callVocieBg'", ImageView.class);
        target.callVoiceHead = Utils.findRequiredViewAsType(source, R.id.call_voice_head, "field 'callVoiceHead'", ImageView.class);
        target.callVocieLin = Utils.findRequiredViewAsType(source, R.id.call_vocie_lin, "field 'callVocieLin'", LinearLayout.class);
        target.answerVoiceOther = Utils.findRequiredViewAsType(source, R.id.answer_voice_other, "field 'answerVoiceOther'", ImageView.class);
        target.answerVoiceOtherName = Utils.findRequiredViewAsType(source, R.id.answer_voice_other_name, "field 'answerVoiceOtherName'", TextView.class);
        target.answerVoiceMine = Utils.findRequiredViewAsType(source, R.id.answer_voice_mine, "field 'answerVoiceMine'", ImageView.class);
        target.answerVoiceMineName = Utils.findRequiredViewAsType(source, R.id.answer_voice_mine_name, "field 'answerVoiceMineName'", TextView.class);
        target.answerVoiceLin = Utils.findRequiredViewAsType(source, R.id.answer_voice_lin, "field 'answerVoiceLin'", LinearLayout.class);
        // Looked up uncast first, because the same view both fills hangUp and receives the
        // listener.
        view7f09041a = Utils.findRequiredView(source, R.id.hang_up, "field 'hangUp' and method 'onClick'");
        target.hangUp = Utils.castView(view7f09041a, R.id.hang_up, "field 'hangUp'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view7f09041a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The voice view uses the same pattern and the same onClick, so onClick must tell the two
        // apart by the view it is passed.
        view7f091090 = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'onClick'");
        target.voice = Utils.castView(view7f091090, R.id.voice, "field 'voice'", ImageView.class);
        view7f091090.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
        target.voiceName = Utils.findRequiredViewAsType(source, R.id.call_vocie_name, "field 'voiceName'", TextView.class);
        target.voiceGif = Utils.findRequiredViewAsType(source, R.id.voice_gif, "field 'voiceGif'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceCallActivity target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.voiceTime = null;
        target.voiceName = null;
        target.voiceGif = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the activity.
        view7f09041a.setOnClickListener(null);
        view7f09041a = null;
        view7f091090.setOnClickListener(null);
        view7f091090 = null;
    }
}
