/*
 * Binds ten child views of a comment row to an AlllllAdapter.AllCommentHolder, and later clears
 * them. The constructor looks up each id in the inflated source view. unbind drops every reference
 * and may run only once per binding.
 */
package com.um.qianqian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

public class AlllllAdapter$AllCommentHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a second unbind is detected.
   */
  private AlllllAdapter.AllCommentHolder target;

  @UiThread
  public AlllllAdapter$AllCommentHolder_ViewBinding(AlllllAdapter.AllCommentHolder target,
      View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType fail with a message naming the quoted field, so
    // the inflated layout must contain all ten ids, line included.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircularImage.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.gradeImage = Utils.findRequiredViewAsType(source, R.id.grade_image, "field 'gradeImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
    target.replyNameText = Utils.findRequiredViewAsType(source, R.id.reply_name_text, "field 'replyNameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.neirong = Utils.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", LinearLayout.class);
    target.fabulous = Utils.findRequiredViewAsType(source, R.id.fabulous, "field 'fabulous'", TextView.class);
    // line is looked up without a cast, since its field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlllllAdapter.AllCommentHolder target = this.target;
    // Reached on a second unbind, because the first one cleared target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.nameText = null;
    target.gradeImage = null;
    target.timeText = null;
    target.replyText = null;
    target.replyNameText = null;
    target.contentText = null;
    target.neirong = null;
    target.fabulous = null;
    target.line = null;
  }
}
