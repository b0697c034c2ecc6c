/*
 * Binds the nine child views of a comment row to the fields of an
 * AllCommentAdapter.AllCommentHolder, and later clears them. The constructor looks up each id in
 * the inflated source view and casts it to the field's type. unbind drops every reference and
 * works only once per binding.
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

public class AllCommentAdapter$AllCommentHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses that null to detect a second call.
   */
  private AllCommentAdapter.AllCommentHolder target;

  @UiThread
  public AllCommentAdapter$AllCommentHolder_ViewBinding(AllCommentAdapter.AllCommentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // from source, so the row layout must hold all nine ids.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircularImage.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.gradeImage = Utils.findRequiredViewAsType(source, R.id.grade_image, "field 'gradeImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
    target.replyNameText = Utils.findRequiredViewAsType(source, R.id.reply_name_text, "field 'replyNameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.fabulous = Utils.findRequiredViewAsType(source, R.id.fabulous, "field 'fabulous'", TextView.class);
    target.neiRong = Utils.findRequiredViewAsType(source, R.id.neirong, "field 'neiRong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentAdapter.AllCommentHolder target = this.target;
    // A second unbind ends here, because the first one set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.nameText = null;
    target.gradeImage = null;
    target.timeText = null;
    target.replyText = null;
    target.replyNameText = null;
    target.contentText = null;
    target.fabulous = null;
    target.neiRong = null;
  }
}
