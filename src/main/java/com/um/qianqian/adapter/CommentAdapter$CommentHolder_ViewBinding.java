/*
 * Binds the nine child views of a hot-comment row to a CommentAdapter.CommentHolder, and later
 * clears them. The constructor finds and casts each id in the inflated source view. unbind drops
 * every reference and works only once.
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

public class CommentAdapter$CommentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and the first unbind; the null marks the binding as cleared.
   */
  private CommentAdapter.CommentHolder target;

  @UiThread
  public CommentAdapter$CommentHolder_ViewBinding(CommentAdapter.CommentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if an id is absent or
    // has another view type, so the row layout must hold all nine.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircularImage.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.gradeImage = Utils.findRequiredViewAsType(source, R.id.grade_image, "field 'gradeImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
    target.replyNameText = Utils.findRequiredViewAsType(source, R.id.reply_name_text, "field 'replyNameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.fabulous = Utils.findRequiredViewAsType(source, R.id.fabulous, "field 'fabulous'", TextView.class);
    target.neirong = Utils.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CommentHolder target = this.target;
    // A second call lands here, since the first set target to null just below.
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
    target.neirong = null;
  }
}
