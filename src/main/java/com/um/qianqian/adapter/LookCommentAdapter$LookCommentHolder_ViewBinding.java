/*
 * Wires a LookCommentHolder to the views of one comment row. The constructor finds each required
 * view by id in the row and stores it on the matching holder field. unbind drops every one of
 * those references, so the holder no longer keeps the row's views. The holder stays in target
 * until unbind runs.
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

public class LookCommentAdapter$LookCommentHolder_ViewBinding implements Unbinder {
  private LookCommentAdapter.LookCommentHolder target;

  @UiThread
  public LookCommentAdapter$LookCommentHolder_ViewBinding(LookCommentAdapter.LookCommentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so layout ids
    // and holder field types must stay in step. The quoted field name appears in that error
    // message.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircularImage.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.gradeImage = Utils.findRequiredViewAsType(source, R.id.grade_image, "field 'gradeImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
    target.replyNameText = Utils.findRequiredViewAsType(source, R.id.reply_name_text, "field 'replyNameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.neirong = Utils.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", LinearLayout.class);
    target.fabulous = Utils.findRequiredViewAsType(source, R.id.fabulous, "field 'fabulous'", TextView.class);
    // This lookup has no type check because the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.itemVie = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemVie'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookCommentAdapter.LookCommentHolder target = this.target;
    // target also works as a bound flag: it is nulled next, so a second unbind fails here.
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
    target.itemVie = null;
  }
}
