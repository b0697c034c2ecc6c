/*
 * Resolves the views of a DynamicDetailsActivity screen from a root view into the activity's
 * fields, and routes clicks on nine of them to the activity's one onClick method. The constructor
 * does all lookups in order on the UI thread, and each clickable view is also stored in a private
 * View field so unbind can later detach its listener. unbind nulls every bound field, removes
 * those nine listeners, and throws if called a second time.
 */
package com.um.qianqian.activity.dynamic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.view.MyGridView;
import com.um.qianqian.view.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import xyz.doikki.videoplayer.player.VideoView;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses its null state to detect a
   * repeated call.
   */
  private DynamicDetailsActivity target;

  /**
   * Clickable views, one per onClick binding, declared in the order they are bound below; each is
   * released in unbind after its listener is cleared.
   */
  private View view7f09040d;

  private View view7f0902cf;

  private View view7f090ae5;

  private View view7f0900a0;

  private View view7f0904b2;

  private View view7f090c54;

  private View view7f090c52;

  private View view7f0909ab;

  private View view7f09015c;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    // With the decor view as root, setContentView must have run first, otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a typed field and a click listener: the untyped view
    // is looked up first, cast into the field, stored, then given a listener.
    View view;
    // A plain required lookup: a missing id or a view of another class throws, and any fields
    // assigned earlier in this constructor remain set.
    target.dyHeadImage = Utils.findRequiredViewAsType(source, R.id.dy_head_image, "field 'dyHeadImage'", ImageView.class);
    target.dyNameText = Utils.findRequiredViewAsType(source, R.id.dy_name_text, "field 'dyNameText'", TextView.class);
    target.dySexImage = Utils.findRequiredViewAsType(source, R.id.dy_sex_image, "field 'dySexImage'", ImageView.class);
    target.dyTimeText = Utils.findRequiredViewAsType(source, R.id.dy_time_text, "field 'dyTimeText'", TextView.class);
    target.dyRankImage = Utils.findRequiredViewAsType(source, R.id.dy_rank_image, "field 'dyRankImage'", ImageView.class);
    target.dyTopText = Utils.findRequiredViewAsType(source, R.id.dy_top_text, "field 'dyTopText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu_btn, "field 'guanzhuBtn' and method 'onClick'");
    target.guanzhuBtn = Utils.castView(view, R.id.guanzhu_btn, "field 'guanzhuBtn'", TextView.class);
    view7f09040d = view;
    // The debounced listener drops a click that comes too soon after a previous one and forwards
    // the rest. All nine listeners share onClick as their target, so onClick must branch on the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as an EditText here, while the comment details screen binds the same id as a TextView,
    // so the layout for this screen must supply an EditText.
    target.dyContentTv = Utils.findRequiredViewAsType(source, R.id.dy_content_tv, "field 'dyContentTv'", EditText.class);
    target.dyLookmoreTv = Utils.findRequiredViewAsType(source, R.id.dy_lookmore_tv, "field 'dyLookmoreTv'", TextView.class);
    target.dyImageRecyc = Utils.findRequiredViewAsType(source, R.id.dy_image_recyc, "field 'dyImageRecyc'", MyGridView.class);
    target.dyVoiceBack = Utils.findRequiredViewAsType(source, R.id.dy_voice_back, "field 'dyVoiceBack'", ImageView.class);
    target.dyVoicePlay = Utils.findRequiredViewAsType(source, R.id.dy_voice_play, "field 'dyVoicePlay'", ImageView.class);
    target.dyVoiceTime = Utils.findRequiredViewAsType(source, R.id.dy_voice_time, "field 'dyVoiceTime'", TextView.class);
    target.dyVoice = Utils.findRequiredViewAsType(source, R.id.dy_voice, "field 'dyVoice'", RelativeLayout.class);
    // Expected to be a RoundedImageView; a plain ImageView under this id would fail the cast.
    target.dyOneimageIv = Utils.findRequiredViewAsType(source, R.id.dy_oneimage_iv, "field 'dyOneimageIv'", RoundedImageView.class);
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
    // Unlike on the comment details screen, dy_share is clickable here and routes to onClick.
    view = Utils.findRequiredView(source, R.id.dy_share, "field 'dyShare' and method 'onClick'");
    target.dyShare = Utils.castView(view, R.id.dy_share, "field 'dyShare'", TextView.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhuanfa = Utils.findRequiredViewAsType(source, R.id.zhuanfa, "field 'zhuanfa'", LinearLayout.class);
    target.noDate = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noDate'", TextView.class);
    target.hotComment = Utils.findRequiredViewAsType(source, R.id.hot_comment, "field 'hotComment'", MyListView.class);
    // sortButton is cast to CheckBox, so the view with id sort_button must be a CheckBox or a
    // subclass for the cast to pass.
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_button, "field 'sortButton'", CheckBox.class);
    target.allComment = Utils.findRequiredViewAsType(source, R.id.all_comment, "field 'allComment'", MyListView.class);
    // The field smart is bound from id smart_two. The fields recyclerView, videoView, progressBar
    // and headFrame below also differ from their ids, so search by id, not by field name, when
    // editing the layout.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart_two, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.remen, "field 'remen' and method 'onClick'");
    target.remen = Utils.castView(view, R.id.remen, "field 'remen'", TextView.class);
    view7f090ae5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang_room, "field 'shoucangRoom' and method 'onClick'");
    // shoucangRoom is a clickable view cast to ImageView, unlike the TextView click targets remen,
    // all and shijian around it.
    target.shoucangRoom = Utils.castView(view, R.id.shoucang_room, "field 'shoucangRoom'", ImageView.class);
    view7f090c54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rel, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shijian, "field 'shijian' and method 'onClick'");
    target.shijian = Utils.castView(view, R.id.shijian, "field 'shijian'", TextView.class);
    view7f090c52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allNum = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'allNum'", TextView.class);
    target.dataBox = Utils.findRequiredViewAsType(source, R.id.data_box, "field 'dataBox'", RelativeLayout.class);
    target.noDataBox = Utils.findRequiredViewAsType(source, R.id.no_data_box, "field 'noDataBox'", LinearLayout.class);
    // videoView comes from id player and must be an instance of the imported VideoView class, not
    // another video widget.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.pre_view, "field 'preView' and method 'onClick'");
    target.preView = Utils.castView(view, R.id.pre_view, "field 'preView'", ImageView.class);
    view7f0909ab = view;
    // Taps on the preview image are forwarded like the other clicks; preViewButton, bound next,
    // gets no listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preViewButton = Utils.findRequiredViewAsType(source, R.id.pre_view_button, "field 'preViewButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rc_ext_loading, "field 'progressBar'", ProgressBar.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tvDizhi, "field 'tvDizhi'", TextView.class);
    target.llDizhi = Utils.findRequiredViewAsType(source, R.id.llDizhi, "field 'llDizhi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editMessage and img_heading are lookup-only fields; none of the views bound after btn_ok has
    // a click listener.
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'editMessage'", EditText.class);
    target.img_heading = Utils.findRequiredViewAsType(source, R.id.img_heading, "field 'img_heading'", ImageView.class);
    target.playerBox = Utils.findRequiredViewAsType(source, R.id.player_box, "field 'playerBox'", CardView.class);
    // headFrame is an SVGAImageView taken from bg_dy_head_image. It is the last lookup, so a
    // failure anywhere above leaves it unset.
    target.headFrame = Utils.findRequiredViewAsType(source, R.id.bg_dy_head_image, "field 'headFrame'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means any second call sees null and
    // throws IllegalStateException.
    DynamicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order, so the activity stops holding
    // its view hierarchy through them. A field added to the constructor needs a matching line
    // here.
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
    target.noDate = null;
    target.hotComment = null;
    target.sortButton = null;
    target.allComment = null;
    target.smart = null;
    target.remen = null;
    target.all = null;
    target.imgSearch = null;
    target.shoucangRoom = null;
    target.recyclerView = null;
    target.shijian = null;
    target.allNum = null;
    target.dataBox = null;
    target.noDataBox = null;
    target.videoView = null;
    target.preView = null;
    target.preViewButton = null;
    target.progressBar = null;
    target.tvDizhi = null;
    target.llDizhi = null;
    target.btn_ok = null;
    target.editMessage = null;
    target.img_heading = null;
    target.playerBox = null;
    target.headFrame = null;

    // Listeners are cleared through the private View fields because the activity's fields were
    // nulled above. Each anonymous listener refers to the activity, so leaving one attached keeps
    // the activity reachable from that view.
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f090ae5.setOnClickListener(null);
    view7f090ae5 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f090c54.setOnClickListener(null);
    view7f090c54 = null;
    view7f090c52.setOnClickListener(null);
    view7f090c52 = null;
    view7f0909ab.setOnClickListener(null);
    view7f0909ab = null;
    // btn_ok's listener is the last to go; all nine stored views are null once this returns.
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
  }
}
