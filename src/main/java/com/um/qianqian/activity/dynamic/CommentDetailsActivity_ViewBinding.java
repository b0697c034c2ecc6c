/*
 * Looks up the views this screen needs from a root view, stores each in a field of the
 * CommentDetailsActivity, and wires the guanzhu_btn and more_text views to the activity's one
 * onClick method. All binding happens once, in the constructor, on the UI thread. unbind later
 * nulls those fields, detaches both click listeners, and may be called only once. The two View
 * fields keep the clickable views so their listeners can still be removed after the activity's own
 * fields are cleared.
 */
package com.um.qianqian.activity.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.view.MyGridView;
import com.um.qianqian.view.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private CommentDetailsActivity target;

  /**
   * The guanzhu_btn view, kept so unbind can remove its click listener.
   */
  private View view7f09040d;

  /**
   * The more_text view, kept for the same reason.
   */
  private View view7f090852;

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
    this.target = target;

    // Every lookup below is required: a missing id, or a view that cannot be cast to the stated
    // class, throws, and fields assigned before the failure stay set. The quoted strings only name
    // the field in that error message.
    View view;
    target.dyHeadImage = Utils.findRequiredViewAsType(source, R.id.dy_head_image, "field 'dyHeadImage'", CircularImage.class);
    target.dyNameText = Utils.findRequiredViewAsType(source, R.id.dy_name_text, "field 'dyNameText'", TextView.class);
    target.dySexImage = Utils.findRequiredViewAsType(source, R.id.dy_sex_image, "field 'dySexImage'", ImageView.class);
    target.dyTimeText = Utils.findRequiredViewAsType(source, R.id.dy_time_text, "field 'dyTimeText'", TextView.class);
    target.dyRankImage = Utils.findRequiredViewAsType(source, R.id.dy_rank_image, "field 'dyRankImage'", ImageView.class);
    target.dyTopText = Utils.findRequiredViewAsType(source, R.id.dy_top_text, "field 'dyTopText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu_btn, "field 'guanzhuBtn' and method 'onClick'");
    target.guanzhuBtn = Utils.castView(view, R.id.guanzhu_btn, "field 'guanzhuBtn'", TextView.class);
    view7f09040d = view;
    // The debounced listener drops a click that comes too soon after a previous one. Both
    // clickable views forward to the same onClick, which has to tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dyContentTv = Utils.findRequiredViewAsType(source, R.id.dy_content_tv, "field 'dyContentTv'", TextView.class);
    target.dyLookmoreTv = Utils.findRequiredViewAsType(source, R.id.dy_lookmore_tv, "field 'dyLookmoreTv'", TextView.class);
    target.dyImageRecyc = Utils.findRequiredViewAsType(source, R.id.dy_image_recyc, "field 'dyImageRecyc'", MyGridView.class);
    target.dyVoiceBack = Utils.findRequiredViewAsType(source, R.id.dy_voice_back, "field 'dyVoiceBack'", ImageView.class);
    target.dyVoicePlay = Utils.findRequiredViewAsType(source, R.id.dy_voice_play, "field 'dyVoicePlay'", ImageView.class);
    target.dyVoiceTime = Utils.findRequiredViewAsType(source, R.id.dy_voice_time, "field 'dyVoiceTime'", TextView.class);
    target.dyVoice = Utils.findRequiredViewAsType(source, R.id.dy_voice, "field 'dyVoice'", RelativeLayout.class);
    target.dyOneimageIv = Utils.findRequiredViewAsType(source, R.id.dy_oneimage_iv, "field 'dyOneimageIv'", ImageView.class);
    target.aaa = Utils.findRequiredViewAsType(source, R.id.aaa, "field 'aaa'", ConstraintLayout.class);
    target.dyLabel = Utils.findRequiredViewAsType(source, R.id.dy_label, "field 'dyLabel'", TagFlowLayout.class);
    target.dyCollection = Utils.findRequiredViewAsType(source, R.id.dy_collection, "field 'dyCollection'", ImageView.class);
    target.pinglunImage = Utils.findRequiredViewAsType(source, R.id.pinglun_image, "field 'pinglunImage'", ImageView.class);
    target.dyComment = Utils.findRequiredViewAsType(source, R.id.dy_comment, "field 'dyComment'", TextView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", LinearLayout.class);
    target.dianzanImage = Utils.findRequiredViewAsType(source, R.id.dianzan_image, "field 'dianzanImage'", ImageView.class);
    target.dyFabulous = Utils.findRequiredViewAsType(source, R.id.dy_fabulous, "field 'dyFabulous'", TextView.class);
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", LinearLayout.class);
    target.zhuanfaImage = Utils.findRequiredViewAsType(source, R.id.zhuanfa_image, "field 'zhuanfaImage'", ImageView.class);
    target.dyShare = Utils.findRequiredViewAsType(source, R.id.dy_share, "field 'dyShare'", TextView.class);
    target.zhuanfa = Utils.findRequiredViewAsType(source, R.id.zhuanfa, "field 'zhuanfa'", LinearLayout.class);
    target.zhenggeItem = Utils.findRequiredViewAsType(source, R.id.zhengge_item, "field 'zhenggeItem'", LinearLayout.class);
    target.xiaoxiList = Utils.findRequiredViewAsType(source, R.id.xiaoxi_list, "field 'xiaoxiList'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.more_text, "field 'moreText' and method 'onClick'");
    target.moreText = Utils.castView(view, R.id.more_text, "field 'moreText'", TextView.class);
    view7f090852 = view;
    // Same forwarding as for guanzhu_btn; here the activity receives the more_text view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.haha = Utils.findRequiredViewAsType(source, R.id.haha, "field 'haha'", LinearLayout.class);
    target.allComment = Utils.findRequiredViewAsType(source, R.id.all_comment, "field 'allComment'", MyListView.class);
    // The field name differs from the layout id scrollview, so renaming either side means updating
    // this line.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before touching the fields makes a second unbind fail fast with
    // IllegalStateException instead of clearing everything twice.
    CommentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views, so the hierarchy is
    // not held through them after unbind.
    target.dyHeadImage = null;
    target.dyNameText = null;
    target.dySexImage = null;
    target.dyTimeText = null;
    target.dyRankImage = null;
    target.dyTopText = null;
    target.guanzhuBtn = null;
    target.dyContentTv = null;
    target.dyLookmoreTv = null;
    target.dyImageRecyc = null;
    target.dyVoiceBack = null;
    target.dyVoicePlay = null;
    target.dyVoiceTime = null;
    target.dyVoice = null;
    target.dyOneimageIv = null;
    target.aaa = null;
    target.dyLabel = null;
    target.dyCollection = null;
    target.pinglunImage = null;
    target.dyComment = null;
    target.pinglun = null;
    target.dianzanImage = null;
    target.dyFabulous = null;
    target.dianzan = null;
    target.zhuanfaImage = null;
    target.dyShare = null;
    target.zhuanfa = null;
    target.zhenggeItem = null;
    target.xiaoxiList = null;
    target.moreText = null;
    target.haha = null;
    target.allComment = null;
    target.mScrollView = null;

    // Listeners are removed through the stored views because the activity fields guanzhuBtn and
    // moreText are already null by this point. Without this step, each view would keep an
    // anonymous listener that refers to the activity.
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f090852.setOnClickListener(null);
    view7f090852 = null;
  }
}
