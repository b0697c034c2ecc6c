/*
 * Binds the pairing room screen: dozens of text, image, layout and list views go into the
 * activity's fields, and thirteen views get click listeners that all forward to the activity's
 * onClick. The constructor first lets RoomBaseActivity_ViewBinding bind the shared views, then
 * looks up each id under the source view and casts it to the declared type. Lookup stops with an
 * exception at the first missing or wrongly typed view. unbind() reverses the work once, clearing
 * fields and listeners before calling the base unbind; a second call throws.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

public class RoomPairActivity_ViewBinding extends RoomBaseActivity_ViewBinding {
  /**
   * Doubles as the "still bound" flag: non-null from construction until unbind() sets it to null.
   */
  private RoomPairActivity target;

  /**
   * Each of the thirteen View fields here keeps a clickable view so unbind() can remove the
   * listener set on it.
   */
  private View ivLoveWallView;

  private View selectCloseView;

  private View jieshuView;

  private View selectBoxBtnView;

  private View selectBoxView;

  private View timeBoxView;

  private View shareView;

  /**
   * This field and the five below hold views that get a click listener but no activity field, so
   * this binding is the only place that still refers to them.
   */
  private View selectStartView;

  private View ivStartView;

  private View ivMainStartView;

  private View mainChatStartView;

  private View mainSelectStartView;

  private View ivMainEndView;

  @UiThread
  public RoomPairActivity_ViewBinding(RoomPairActivity target) {
    // Binds against the decor view, so lookups cover the whole window rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomPairActivity_ViewBinding(final RoomPairActivity target, View source) {
    // Must come first so the base class's views are bound before this screen's views, and its
    // unbind runs last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast; the quoted field name appears in the
    // exception message when the id is missing or the view has another class.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    // Views that are both a field and a click target are found once, then cast separately, so the
    // same View object is both stored and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_love_wall, "field 'ivLoveWall' and method 'onClick'");
    target.ivLoveWall = Utils.castView(view, R.id.iv_love_wall, "field 'ivLoveWall'", ImageView.class);
    ivLoveWallView = view;
    // The anonymous listener captures the final target parameter, so it keeps the activity
    // reachable until the listener is removed in unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.time11 = Utils.findRequiredViewAsType(source, R.id.time11, "field 'time11'", TextView.class);
    target.time12 = Utils.findRequiredViewAsType(source, R.id.time12, "field 'time12'", TextView.class);
    target.time21 = Utils.findRequiredViewAsType(source, R.id.time21, "field 'time21'", TextView.class);
    target.time22 = Utils.findRequiredViewAsType(source, R.id.time22, "field 'time22'", TextView.class);
    target.loveBox = Utils.findRequiredViewAsType(source, R.id.love_box, "field 'loveBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_close, "field 'selectClose' and method 'onClick'");
    target.selectClose = Utils.castView(view, R.id.select_close, "field 'selectClose'", ImageView.class);
    selectCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jieshu, "field 'jieshu' and method 'onClick'");
    target.jieshu = Utils.castView(view, R.id.jieshu, "field 'jieshu'", ImageView.class);
    jieshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the RecyclerView itself is bound here; its adapter and layout manager are left to the
    // activity.
    target.selectBoxList = Utils.findRequiredViewAsType(source, R.id.select_box_list, "field 'selectBoxList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_box_btn, "field 'selectBoxBtn' and method 'onClick'");
    target.selectBoxBtn = Utils.castView(view, R.id.select_box_btn, "field 'selectBoxBtn'", TextView.class);
    selectBoxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_box, "field 'selectBox' and method 'onClick'");
    target.selectBox = Utils.castView(view, R.id.select_box, "field 'selectBox'", RelativeLayout.class);
    selectBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Head and name views are bound as pairs, box by box; any failure here throws before the
    // remaining pairs, the time and share views and all later listeners are set up.
    target.loveHead21 = Utils.findRequiredViewAsType(source, R.id.love_head21, "field 'loveHead21'", CircularImage.class);
    target.loveName21 = Utils.findRequiredViewAsType(source, R.id.love_name21, "field 'loveName21'", TextView.class);
    target.loveHead22 = Utils.findRequiredViewAsType(source, R.id.love_head22, "field 'loveHead22'", CircularImage.class);
    target.loveName22 = Utils.findRequiredViewAsType(source, R.id.love_name22, "field 'loveName22'", TextView.class);
    target.loveHead23 = Utils.findRequiredViewAsType(source, R.id.love_head23, "field 'loveHead23'", CircularImage.class);
    target.loveName23 = Utils.findRequiredViewAsType(source, R.id.love_name23, "field 'loveName23'", TextView.class);
    target.loveHead24 = Utils.findRequiredViewAsType(source, R.id.love_head24, "field 'loveHead24'", CircularImage.class);
    target.loveName24 = Utils.findRequiredViewAsType(source, R.id.love_name24, "field 'loveName24'", TextView.class);
    target.loveBox2 = Utils.findRequiredViewAsType(source, R.id.love_box2, "field 'loveBox2'", RelativeLayout.class);
    target.loveHead31 = Utils.findRequiredViewAsType(source, R.id.love_head31, "field 'loveHead31'", CircularImage.class);
    target.loveName31 = Utils.findRequiredViewAsType(source, R.id.love_name31, "field 'loveName31'", TextView.class);
    target.loveHead32 = Utils.findRequiredViewAsType(source, R.id.love_head32, "field 'loveHead32'", CircularImage.class);
    target.loveName32 = Utils.findRequiredViewAsType(source, R.id.love_name32, "field 'loveName32'", TextView.class);
    target.loveHead33 = Utils.findRequiredViewAsType(source, R.id.love_head33, "field 'loveHead33'", CircularImage.class);
    target.loveName33 = Utils.findRequiredViewAsType(source, R.id.love_name33, "field 'loveName33'", TextView.class);
    target.loveHead34 = Utils.findRequiredViewAsType(source, R.id.love_head34, "field 'loveHead34'", CircularImage.class);
    target.loveName34 = Utils.findRequiredViewAsType(source, R.id.love_name34, "field 'loveName34'", TextView.class);
    target.loveHead35 = Utils.findRequiredViewAsType(source, R.id.love_head35, "field 'loveHead35'", CircularImage.class);
    target.loveName35 = Utils.findRequiredViewAsType(source, R.id.love_name35, "field 'loveName35'", TextView.class);
    target.loveHead36 = Utils.findRequiredViewAsType(source, R.id.love_head36, "field 'loveHead36'", CircularImage.class);
    target.loveName36 = Utils.findRequiredViewAsType(source, R.id.love_name36, "field 'loveName36'", TextView.class);
    target.loveBox3 = Utils.findRequiredViewAsType(source, R.id.love_box3, "field 'loveBox3'", RelativeLayout.class);
    target.loveHead41 = Utils.findRequiredViewAsType(source, R.id.love_head41, "field 'loveHead41'", CircularImage.class);
    target.loveName41 = Utils.findRequiredViewAsType(source, R.id.love_name41, "field 'loveName41'", TextView.class);
    target.loveHead42 = Utils.findRequiredViewAsType(source, R.id.love_head42, "field 'loveHead42'", CircularImage.class);
    target.loveName42 = Utils.findRequiredViewAsType(source, R.id.love_name42, "field 'loveName42'", TextView.class);
    target.loveHead43 = Utils.findRequiredViewAsType(source, R.id.love_head43, "field 'loveHead43'", CircularImage.class);
    target.loveName43 = Utils.findRequiredViewAsType(source, R.id.love_name43, "field 'loveName43'", TextView.class);
    target.loveHead44 = Utils.findRequiredViewAsType(source, R.id.love_head44, "field 'loveHead44'", CircularImage.class);
    target.loveName44 = Utils.findRequiredViewAsType(source, R.id.love_name44, "field 'loveName44'", TextView.class);
    target.loveHead45 = Utils.findRequiredViewAsType(source, R.id.love_head45, "field 'loveHead45'", CircularImage.class);
    target.loveName45 = Utils.findRequiredViewAsType(source, R.id.love_name45, "field 'loveName45'", TextView.class);
    target.loveHead46 = Utils.findRequiredViewAsType(source, R.id.love_head46, "field 'loveHead46'", CircularImage.class);
    target.loveName46 = Utils.findRequiredViewAsType(source, R.id.love_name46, "field 'loveName46'", TextView.class);
    target.loveHead47 = Utils.findRequiredViewAsType(source, R.id.love_head47, "field 'loveHead47'", CircularImage.class);
    target.loveName47 = Utils.findRequiredViewAsType(source, R.id.love_name47, "field 'loveName47'", TextView.class);
    target.loveHead48 = Utils.findRequiredViewAsType(source, R.id.love_head48, "field 'loveHead48'", CircularImage.class);
    target.loveName48 = Utils.findRequiredViewAsType(source, R.id.love_name48, "field 'loveName48'", TextView.class);
    target.loveBox4 = Utils.findRequiredViewAsType(source, R.id.love_box4, "field 'loveBox4'", RelativeLayout.class);
    target.loveHead11 = Utils.findRequiredViewAsType(source, R.id.love_head11, "field 'loveHead11'", CircularImage.class);
    target.loveName11 = Utils.findRequiredViewAsType(source, R.id.love_name11, "field 'loveName11'", TextView.class);
    target.loveHead12 = Utils.findRequiredViewAsType(source, R.id.love_head12, "field 'loveHead12'", CircularImage.class);
    target.loveName12 = Utils.findRequiredViewAsType(source, R.id.love_name12, "field 'loveName12'", TextView.class);
    // Assignments go straight into the activity's fields, so each one must be non-private and
    // match these names and types exactly, including select_box_text below.
    target.loveTime = Utils.findRequiredViewAsType(source, R.id.love_time, "field 'loveTime'", TextView.class);
    target.loveText = Utils.findRequiredViewAsType(source, R.id.love_text, "field 'loveText'", TextView.class);
    target.loveBox1 = Utils.findRequiredViewAsType(source, R.id.love_box1, "field 'loveBox1'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_box, "field 'timeBox' and method 'onClick'");
    target.timeBox = Utils.castView(view, R.id.time_box, "field 'timeBox'", LinearLayout.class);
    timeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // share is both a field and a click source; shareBox, bound a few lines later, holds no
    // listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.select_box_text = Utils.findRequiredViewAsType(source, R.id.select_box_text, "field 'select_box_text'", TextView.class);
    target.shareBox = Utils.findRequiredViewAsType(source, R.id.share_box, "field 'shareBox'", LinearLayout.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.timeYonghuEnd = Utils.findRequiredViewAsType(source, R.id.time_yonghu_end, "field 'timeYonghuEnd'", TextView.class);
    target.loveBoxsss = Utils.findRequiredViewAsType(source, R.id.love_boxsss, "field 'loveBoxsss'", LinearLayout.class);
    // The description names only the method, so a missing select_start id yields an error about
    // onClick with no field named.
    view = Utils.findRequiredView(source, R.id.select_start, "method 'onClick'");
    selectStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onClick'");
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_main_start, main_chat_start, main_select_start and iv_main_end all reach the same
    // onClick, which has to tell them apart by v's id.
    view = Utils.findRequiredView(source, R.id.iv_main_start, "method 'onClick'");
    ivMainStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_chat_start, "method 'onClick'");
    mainChatStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_select_start, "method 'onClick'");
    mainSelectStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_end, "method 'onClick'");
    ivMainEndView = view;
    // Last listener; once the constructor returns, all thirteen views in the View fields above
    // have a debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after this.target has
    // been reset.
    RoomPairActivity target = this.target;
    // Makes unbind() one-shot: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that uses these fields without a null check throws
    // a NullPointerException, so such code must not run once unbind() has been called.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ivLoveWall = null;
    target.time11 = null;
    target.time12 = null;
    target.time21 = null;
    target.time22 = null;
    target.loveBox = null;
    target.selectClose = null;
    target.jieshu = null;
    target.selectBoxList = null;
    target.selectBoxBtn = null;
    target.selectBox = null;
    target.loveHead21 = null;
    target.loveName21 = null;
    target.loveHead22 = null;
    target.loveName22 = null;
    target.loveHead23 = null;
    target.loveName23 = null;
    target.loveHead24 = null;
    target.loveName24 = null;
    target.loveBox2 = null;
    target.loveHead31 = null;
    target.loveName31 = null;
    target.loveHead32 = null;
    target.loveName32 = null;
    target.loveHead33 = null;
    target.loveName33 = null;
    target.loveHead34 = null;
    target.loveName34 = null;
    target.loveHead35 = null;
    target.loveName35 = null;
    target.loveHead36 = null;
    target.loveName36 = null;
    target.loveBox3 = null;
    target.loveHead41 = null;
    target.loveName41 = null;
    target.loveHead42 = null;
    target.loveName42 = null;
    target.loveHead43 = null;
    target.loveName43 = null;
    target.loveHead44 = null;
    target.loveName44 = null;
    target.loveHead45 = null;
    target.loveName45 = null;
    target.loveHead46 = null;
    target.loveName46 = null;
    target.loveHead47 = null;
    target.loveName47 = null;
    target.loveHead48 = null;
    target.loveName48 = null;
    target.loveBox4 = null;
    target.loveHead11 = null;
    target.loveName11 = null;
    target.loveHead12 = null;
    target.loveName12 = null;
    target.loveTime = null;
    target.loveText = null;
    target.loveBox1 = null;
    target.time = null;
    target.timeBox = null;
    target.share = null;
    target.select_box_text = null;
    target.shareBox = null;
    target.timeEnd = null;
    target.timeYonghuEnd = null;
    target.loveBoxsss = null;

    // Removing each listener breaks the link from the view to the anonymous class that captured
    // target, so the views no longer keep the activity alive.
    ivLoveWallView.setOnClickListener(null);
    ivLoveWallView = null;
    selectCloseView.setOnClickListener(null);
    selectCloseView = null;
    jieshuView.setOnClickListener(null);
    jieshuView = null;
    selectBoxBtnView.setOnClickListener(null);
    selectBoxBtnView = null;
    selectBoxView.setOnClickListener(null);
    selectBoxView = null;
    timeBoxView.setOnClickListener(null);
    timeBoxView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    // These six views are reachable only through this binding, so their listeners could not be
    // removed anywhere else.
    selectStartView.setOnClickListener(null);
    selectStartView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    ivMainStartView.setOnClickListener(null);
    ivMainStartView = null;
    mainChatStartView.setOnClickListener(null);
    mainChatStartView = null;
    mainSelectStartView.setOnClickListener(null);
    mainSelectStartView = null;
    ivMainEndView.setOnClickListener(null);
    ivMainEndView = null;

    // The base class runs last so its fields and listeners are cleared after this subclass's
    // bindings.
    super.unbind();
  }
}
